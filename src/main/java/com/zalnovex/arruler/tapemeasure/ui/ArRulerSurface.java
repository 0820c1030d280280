/*
 * Renders an ARCore measuring view. Each GL frame updates the session, draws the camera image,
 * hit-tests the stored touch to place a cursor anchor, turns at most one queued tap into
 * AnchorRecord entries chosen by Theme.pressCount, and redraws every shape held in the shared
 * anchors list. Records of one shape sit next to each other in the list, and their kind values
 * mark each point's role, which the draw methods match as fixed runs. Preview draws store
 * planeAligned, perpendicularOffset and perpendicularDirection, which the next tap reads to add
 * computed corners. onDrawFrame does nothing until session is set, and it reads tapHelper, anchors
 * and callback, so those must be set first.
 */
package com.zalnovex.arruler.tapemeasure.ui;

import app.ruler.callbacks.ArRulerUpdateTask;
import helpers.LabelFormatter;
import app.ruler.callbacks.TaskRunnable;
import helpers.VibrationHelper;

import app.dispatch.SwitchAdapter;

import mathutil.MathUtils;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.BitmapFactory;
import android.hardware.display.DisplayManager;
import android.opengl.GLES11Ext;
import android.opengl.GLES20;
import android.opengl.GLSurfaceView;
import android.opengl.GLUtils;
import android.opengl.Matrix;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.Vibrator;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;

import com.google.ar.core.Anchor;
import com.google.ar.core.Camera;
import com.google.ar.core.Frame;
import com.google.ar.core.HitResult;
import com.google.ar.core.Plane;
import com.google.ar.core.Pose;
import com.google.ar.core.Session;
import com.google.ar.core.Trackable;
import com.google.ar.core.TrackingState;
import com.google.ar.sceneform.math.Vector3;

import java.io.IOException;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.Iterator;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

import arhelpers.DisplayRotationHelper;
import arhelpers.MeasureHistory;

import callbacks.ArRulerCallback;

import model.AnchorRecord;

import app.render.ArcFillRenderer;
import app.render.BackgroundRenderer;
import app.render.CircleRenderer;
import app.render.GeometryUtils;
import app.render.GlUtil;
import app.render.LineRenderer;
import app.render.ShapeRenderer;
import app.render.Sprite;
import app.render.TextLabel;
import app.render.Theme;
import app.render.TriangleRenderer;

/**
 * 渲染
 */
public class ArRulerSurface extends GLSurfaceView implements GLSurfaceView.Renderer {

    /**
     * Index 0 is kept for the circle being placed (drawCirclePreview), and finished circles use
     * indices from 1 in list order, as drawCircles reads arcIndex + 1. Each mode-6 tap adds a
     * renderer once the count of mode-6 records divided by 3 reaches the size. For example, the
     * tap that makes 3 records gives 3 / 3 = 1 against size 1, so index 1 exists before the first
     * finished circle is drawn.
     */
    public final ArrayList<CircleRenderer> circleRenderers = new ArrayList<>();
    /**
     * Starts with three renderers. Index 0 draws the base circle while the first cylinder point is
     * open, 1 and 2 draw the two circles of the cylinder preview, and finished cylinders take
     * pairs from 3 on (drawCylinders passes 3, 5, 7, ...). A new pair is added on a mode-8 tap
     * when (size - 3) / 2 <= records / 6.
     */
    public final ArrayList<CircleRenderer> auxCircleRenderers = new ArrayList<>();
    /**
     * Same layout as circleRenderers: index 0 is the angle being placed, completed angles take
     * indices from 1 in list order, and one renderer is added per three mode-3 records.
     */
    public final ArrayList<ArcFillRenderer> arcRenderers = new ArrayList<>();
    /**
     * Written on the GL thread at the end of each hit test, so other threads can read whether the
     * latest frame produced a cursor anchor.
     */
    public volatile boolean hasAnchor = false;
    /**
     * These five flags are copied into the flag field of new records in modes 5, 2, 6, 7 and 8
     * respectively, and that field is passed on to the line and label drawing of the finished
     * shape.
     */
    public boolean triangleFlag = false;
    public boolean shapeFlag = false;
    public boolean perimeterFlag = false;
    public boolean angleFlag = false;
    public boolean areaFlag = false;
    /**
     * Extrusion vector toward the aim point, rewritten every frame by drawBoxPreview or
     * drawCylinderPreview. The next tap reads it in addParallelAnchors(4) or
     * addPerpendicularAnchors, so the placed top face matches the last preview drawn.
     */
    public Vector3 perpendicularDirection;
    /**
     * Set true at the start of onSurfaceCreated.
     */
    public boolean surfaceReady = false;
    /**
     * While true, onDrawFrame skips the hit test so the cursor anchor stays fixed, and lost
     * tracking no longer ends the frame early. The box and cylinder previews and the height branch
     * of drawVerticalLine set it each frame. It is cleared by a finished box (kind 7) or cylinder
     * (kind 5), by any kind-1 last record, and by the non-height branches of drawVerticalLine.
     */
    public boolean planeAligned = false;
    /**
     * False until the camera texture name has been handed to the session; onResume clears it so
     * the next frame hands it over again.
     */
    public boolean cameraTextureSet = false;
    /**
     * World-space difference between a point 2 m from the camera toward the last hit and the point
     * 2 m straight ahead, captured by updateCameraOffset at hit time. getCameraOffsetPoint adds it
     * to the current straight-ahead point, giving an aim target that turns with the camera.
     */
    public final float[] cameraOffset = {0.0F, 0.0F, 0.0F};
    /**
     * Offset from the first box edge to the parallel edge through the cursor, written by
     * drawOffsetPlane every frame while a box has two points. addParallelAnchors(2) shifts that
     * edge by it on the next tap.
     */
    public Vector3 perpendicularOffset;
    /**
     * When true, the next tap in path (4) or polygon (5) mode ends the shape with kind 1, unless
     * the previous record already had kind 1.
     */
    public boolean clickedFlag = false;
    /**
     * Touch whose position is hit-tested in every frame while the cursor is free. The stored event
     * is reused until it is replaced, so the cursor follows the latest event set here.
     */
    public MotionEvent motionEvent;
    /**
     * Lets one vibration tick fire when the cursor first snaps to an existing point. It is cleared
     * after the tick or by a tap, and set again by the first hit test that finds nothing to snap
     * to.
     */
    public boolean vibrateAllowed = true;
    public BackgroundRenderer cameraBackground;
    public Session session;
    public DisplayRotationHelper displayRotationHelper;
    public volatile TrackingState trackingState;
    public LineRenderer lineRenderer;
    public TriangleRenderer triangleRenderer;
    public ShapeRenderer pointRenderer;
    public TextLabel pictureRenderer;
    public Sprite pointPlaneRenderer;
    public ArRulerCallback callback;
    /**
     * Cursor anchor. updateHitAnchor replaces it whenever a plane is hit, detaching the previous
     * one. Taps copy its translation, and the open-shape previews draw their lines to it.
     */
    public Anchor anchor;
    /**
     * Plane of the latest valid hit. Its type marks distance points as horizontal, and its centre
     * pose supplies the third point that circles and cylinders pass to buildCircle.
     */
    public Plane plane;
    /**
     * Enables snapping the cursor onto existing distance points, path points and polygon start
     * points in updateHitAnchor.
     */
    public boolean sticking = true;
    /**
     * Shared list of placed points, in tap order. The draw methods lock on it, records of one
     * shape are contiguous, and kind marks each point's role within its shape.
     */
    public ArrayList<AnchorRecord> anchors;
    /**
     * Only its queuedTaps queue is used. One entry is polled per frame, so several taps that
     * arrive together become points over successive frames.
     */
    public MeasureHistory tapHelper;
    /**
     * Top of the vertical height line computed by drawVerticalLine. A distance tap uses it instead
     * of the cursor when the previous point is a horizontal start and the height preview is
     * active.
     */
    public float[] snapPosition;
    /**
     * 0.03 world units, where ARCore world units are metres. It is the radius for snapping to an
     * existing point and the minimum height drawn by drawVerticalLine. Tripled to 0.09, it is the
     * distance within which the view ray counts as passing through the vertical.
     */
    public final double snapThreshold = 0.03f;
    /**
     * While true, every frame posts a TaskRunnable to the main looper with a 600 ms delay, and the
     * cursor sprite is not drawn.
     */
    public boolean pendingRedraw = false;

    /**
     * Requests an OpenGL ES 2.0 context kept across pauses and an RGBA8888 surface with a 16-bit
     * depth buffer and no stencil. It registers this view as its own renderer and draws
     * continuously, so the camera image updates every frame.
     */
    public ArRulerSurface(Context context, AttributeSet attrs) {
        super(context, attrs);
        setEGLContextClientVersion(2);
        setPreserveEGLContextOnPause(true);
        setEGLConfigChooser(8, 8, 8, 8, 16, 0);
        setRenderer(this);
        setRenderMode(GLSurfaceView.RENDERMODE_CONTINUOUSLY);

    }

    public void setArRulerCallBack(ArRulerCallback callback) {
        this.callback = callback;
    }

    /**
     * Only stored. The event's coordinates are hit-tested in every frame in which planeAligned is
     * false.
     */
    public void setMotionEvent(MotionEvent motionEvent) {
        this.motionEvent = motionEvent;
    }

    public void setSticking(boolean sticking) {
        this.sticking = sticking;
    }

    public void setTapHelper(MeasureHistory tapHelper) {
        this.tapHelper = tapHelper;
    }

    public void setAnchors(ArrayList<AnchorRecord> anchors) {
        this.anchors = anchors;
    }

    public TrackingState getTrackingState() {
        return trackingState;
    }

    @Override
    public final void onPause() {
        // Both lifecycle methods lock on this view, so pausing and resuming cannot interleave
        // their listener registration.
        synchronized (this) {
            super.onPause();
            DisplayRotationHelper rotationHelper = displayRotationHelper;
            if (rotationHelper != null) {
                // Stops display rotation callbacks while paused. The helper is null until the
                // first surface creation, and in that case nothing is unregistered.
                rotationHelper.context.getSystemService(DisplayManager.class).unregisterDisplayListener(rotationHelper);
            }
        }
    }

    @Override
    public final void onResume() {
        synchronized (this) {
            super.onResume();
            DisplayRotationHelper rotationHelper = displayRotationHelper;
            if (rotationHelper != null) {
                rotationHelper.context.getSystemService(DisplayManager.class).registerDisplayListener(rotationHelper, null);
            }
            // The camera texture name must be given to the session again, so clearing the flag
            // makes the next onDrawFrame call setCameraTextureName before session.update.
            cameraTextureSet = false;
        }
    }

    @Override
    public final void onSurfaceCreated(GL10 unused, EGLConfig config) {
        // Runs on the GL thread with a current context, so every program, texture and renderer
        // below is ready before onDrawFrame uses it. Each stage compiles its shaders from assets,
        // links them, looks up attribute and uniform handles and checks for GL errors.
        surfaceReady = true;
        GLES20.glClearColor(0.1F, 0.1F, 0.1F, 1.0F);
        // Created here rather than in the constructor, so onPause and onResume skip listener
        // changes until the first surface exists.
        displayRotationHelper = new DisplayRotationHelper(getContext());

        BackgroundRenderer background = new BackgroundRenderer();
        // The camera feed arrives as an external OES texture. That is why this texture is bound to
        // GL_TEXTURE_EXTERNAL_OES, with nearest filtering and clamped edges.
        background.textureId = -1;
        cameraBackground = background;
        Context context = getContext();
        int[] textures = new int[1];
        GLES20.glGenTextures(1, textures, 0);
        background.textureId = textures[0];
        GLES20.glBindTexture(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, background.textureId);
        GLES20.glTexParameteri(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, GLES20.GL_TEXTURE_WRAP_S, GLES20.GL_CLAMP_TO_EDGE);
        GLES20.glTexParameteri(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, GLES20.GL_TEXTURE_WRAP_T, GLES20.GL_CLAMP_TO_EDGE);
        GLES20.glTexParameteri(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, GLES20.GL_TEXTURE_MIN_FILTER, GLES20.GL_NEAREST);
        GLES20.glTexParameteri(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, GLES20.GL_TEXTURE_MAG_FILTER, GLES20.GL_NEAREST);
        // glVertexAttribPointer needs direct, native-order buffers. Here 48 bytes hold 12 floats
        // of quad positions, and 32 bytes hold 8 floats: four vertices with two texture
        // coordinates each.
        ByteBuffer quadBuffer = ByteBuffer.allocateDirect(48);
        quadBuffer.order(ByteOrder.nativeOrder());
        background.quadVertices = quadBuffer.asFloatBuffer();
        background.quadVertices.put(BackgroundRenderer.QUAD_COORDS);
        ((Buffer) background.quadVertices).position(0);
        ByteBuffer texCoordBuffer = ByteBuffer.allocateDirect(32);
        texCoordBuffer.order(ByteOrder.nativeOrder());
        background.quadTexCoord = texCoordBuffer.asFloatBuffer();
        background.quadTexCoord.put(BackgroundRenderer.QUAD_TEXCOORDS);
        ((Buffer) background.quadTexCoord).position(0);
        // Left unfilled here, with room for eight floats, the same size as the untransformed
        // texture coordinates.
        ByteBuffer transformedBuffer = ByteBuffer.allocateDirect(32);
        transformedBuffer.order(ByteOrder.nativeOrder());
        background.quadTexCoordTransformed = transformedBuffer.asFloatBuffer();
        int quadVertexShader = GlUtil.compileShader(context, "a", "shaders/screenquad.vert", GLES20.GL_VERTEX_SHADER);
        int quadFragmentShader = GlUtil.compileShader(context, "a", "shaders/screenquad.frag", GLES20.GL_FRAGMENT_SHADER);
        background.quadProgram = GLES20.glCreateProgram();
        GLES20.glAttachShader(background.quadProgram, quadVertexShader);
        GLES20.glAttachShader(background.quadProgram, quadFragmentShader);
        GLES20.glLinkProgram(background.quadProgram);
        GLES20.glUseProgram(background.quadProgram);
        // Deleting the shaders after linking only flags them; GL frees them once the program no
        // longer holds them.
        GLES20.glDeleteShader(quadVertexShader);
        GLES20.glDeleteShader(quadFragmentShader);
        GlUtil.checkGlError("a", "Program creation");
        background.quadPositionAttrib = GLES20.glGetAttribLocation(background.quadProgram, "a_Position");
        background.quadTexCoordAttrib = GLES20.glGetAttribLocation(background.quadProgram, "a_TexCoord");
        GlUtil.checkGlError("a", "Program parameters");

        Sprite sprite = new Sprite();
        pointPlaneRenderer = sprite;
        Context spriteContext = getContext();
        try {
            // On a read failure the exception is only printed and setup goes on, so the bitmap
            // keeps whatever value it had.
            sprite.bitmap = BitmapFactory.decodeStream(spriteContext.getAssets().open("models/point_plane_2.png"));
        } catch (IOException e) {
            e.printStackTrace();
        }
        int spriteVertexShader = GlUtil.compileShader(spriteContext, "g", "shaders/point_circle.vert", GLES20.GL_VERTEX_SHADER);
        int spriteFragmentShader = GlUtil.compileShader(spriteContext, "g", "shaders/point_circle.frag", GLES20.GL_FRAGMENT_SHADER);
        sprite.program = GLES20.glCreateProgram();
        GLES20.glAttachShader(sprite.program, spriteVertexShader);
        GLES20.glAttachShader(sprite.program, spriteFragmentShader);
        GLES20.glLinkProgram(sprite.program);
        GLES20.glUseProgram(sprite.program);
        sprite.positionAttrib = GLES20.glGetAttribLocation(sprite.program, "a_Position");
        sprite.texCoordAttrib = GLES20.glGetAttribLocation(sprite.program, "a_TexCoord");
        sprite.mvpHandle = GLES20.glGetUniformLocation(sprite.program, "mvpMatrix");
        sprite.textureUnitHandle = GLES20.glGetUniformLocation(sprite.program, "u_TextureUnit");
        GLES20.glDeleteShader(spriteVertexShader);
        GLES20.glDeleteShader(spriteFragmentShader);
        GlUtil.checkGlError("g", "loadShader Error");
        // As many texture names are generated as textureIds has slots. Only the first is bound and
        // configured, on unit 0, which u_TextureUnit is set to.
        int[] spriteTextures = sprite.textureIds;
        GLES20.glGenTextures(spriteTextures.length, spriteTextures, 0);
        GLES20.glActiveTexture(GLES20.GL_TEXTURE0);
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, spriteTextures[0]);
        GLES20.glUniform1i(sprite.textureUnitHandle, 0);
        GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_S, GLES20.GL_CLAMP_TO_EDGE);
        GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_T, GLES20.GL_CLAMP_TO_EDGE);
        GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MIN_FILTER, GLES20.GL_LINEAR);
        GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MAG_FILTER, GLES20.GL_LINEAR);
        GlUtil.checkGlError("g", "createTexture Error");

        ShapeRenderer shape = new ShapeRenderer();
        pointRenderer = shape;
        Context shapeContext = getContext();
        int pointVertexShader = GlUtil.compileShader(shapeContext, "h", "shaders/point.vert", GLES20.GL_VERTEX_SHADER);
        int pointFragmentShader = GlUtil.compileShader(shapeContext, "h", "shaders/point.frag", GLES20.GL_FRAGMENT_SHADER);
        shape.program = GLES20.glCreateProgram();
        GLES20.glAttachShader(shape.program, pointVertexShader);
        GLES20.glAttachShader(shape.program, pointFragmentShader);
        GLES20.glLinkProgram(shape.program);
        GLES20.glUseProgram(shape.program);
        GlUtil.checkGlError("h", "Program creation");
        shape.positionHandle = GLES20.glGetAttribLocation(shape.program, "a_Position");
        shape.mvpHandle = GLES20.glGetUniformLocation(shape.program, "mvpMatrix");
        shape.colorHandle = GLES20.glGetUniformLocation(shape.program, "u_Color");

        TextLabel label = new TextLabel();
        pictureRenderer = label;
        Context labelContext = getContext();
        String tag = TextLabel.TAG;
        int pictureVertexShader = GlUtil.compileShader(labelContext, tag, "shaders/picture.vert", GLES20.GL_VERTEX_SHADER);
        int pictureFragmentShader = GlUtil.compileShader(labelContext, tag, "shaders/picture.frag", GLES20.GL_FRAGMENT_SHADER);
        label.program = GLES20.glCreateProgram();
        GLES20.glAttachShader(label.program, pictureVertexShader);
        GLES20.glAttachShader(label.program, pictureFragmentShader);
        GLES20.glLinkProgram(label.program);
        GLES20.glUseProgram(label.program);
        GlUtil.checkGlError(tag, "Program creation");
        label.positionHandle = GLES20.glGetAttribLocation(label.program, "a_Position");
        label.mvpHandle = GLES20.glGetUniformLocation(label.program, "mvpMatrix");
        label.texCoordHandle = GLES20.glGetAttribLocation(label.program, "a_TexCoord");
        label.textureHandle = GLES20.glGetUniformLocation(label.program, "u_TextureUnit");
        GLES20.glActiveTexture(GLES20.GL_TEXTURE0);
        int[] labelTextures = label.textureIds;
        GLES20.glGenTextures(labelTextures.length, labelTextures, 0);
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, labelTextures[0]);
        GLES20.glUniform1i(label.textureHandle, 0);
        GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_S, GLES20.GL_CLAMP_TO_EDGE);
        GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_T, GLES20.GL_CLAMP_TO_EDGE);
        // With a mipmap minification filter, GL treats the texture as incomplete unless mipmap
        // levels exist, so any image uploaded to it needs mipmaps.
        GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MIN_FILTER, GLES20.GL_LINEAR_MIPMAP_LINEAR);
        GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MAG_FILTER, GLES20.GL_LINEAR);
        Matrix.setIdentityM(label.identityMatrix, 0);
        // Sizes come from the whole display through Resources.getSystem(), not from this view.
        // Narrow screens enlarge labels by 1080 / width: a 720-pixel width gives a scale of 1.5,
        // and 1080 pixels or more keep the default.
        int widthPixels = Resources.getSystem().getDisplayMetrics().widthPixels;
        int heightPixels = Resources.getSystem().getDisplayMetrics().heightPixels;
        if (widthPixels < 1080) {
            label.scale = 1080.0F / widthPixels;
        }
        float longSide;
        float shortSide;
        if (widthPixels > heightPixels) {
            longSide = widthPixels;
            shortSide = heightPixels;
        } else {
            longSide = heightPixels;
            shortSide = widthPixels;
        }
        // aspect is the long side over the short side. The orthographic box spans -1..1 on the
        // short axis and -aspect..aspect on the long one. For example, a 1080 x 2340 portrait
        // display gives aspect 2.1667, so y spans about -2.17..2.17.
        float aspect = longSide / shortSide;
        if (widthPixels > heightPixels) {
            Matrix.orthoM(label.orthoMatrix, 0, -aspect, aspect, -1.0F, 1.0F, -1.0F, 1.0F);
        } else {
            Matrix.orthoM(label.orthoMatrix, 0, -1.0F, 1.0F, -aspect, aspect, -1.0F, 1.0F);
        }

        LineRenderer line = new LineRenderer();
        lineRenderer = line;
        Context lineContext = getContext();
        int lineVertexShader = GlUtil.compileShader(lineContext, "d", "shaders/line.vert", GLES20.GL_VERTEX_SHADER);
        int lineFragmentShader = GlUtil.compileShader(lineContext, "d", "shaders/line.frag", GLES20.GL_FRAGMENT_SHADER);
        line.program = GLES20.glCreateProgram();
        GLES20.glAttachShader(line.program, lineVertexShader);
        GLES20.glAttachShader(line.program, lineFragmentShader);
        GLES20.glLinkProgram(line.program);
        GLES20.glUseProgram(line.program);
        GlUtil.checkGlError("d", "Program creation");
        line.positionHandle = GLES20.glGetAttribLocation(line.program, "a_Position");
        line.mvpHandle = GLES20.glGetUniformLocation(line.program, "mvpMatrix");
        line.colorHandle = GLES20.glGetUniformLocation(line.program, "u_Color");
        // Line width scales with display width below 1080 pixels: 720 pixels give 720 * 8 / 1080 =
        // 5.33. Wider displays keep the default width.
        int lineWidthPixels = Resources.getSystem().getDisplayMetrics().widthPixels;
        if (lineWidthPixels < 1080) {
            line.lineWidth = lineWidthPixels * 8.0F / 1080.0F;
        }

        TriangleRenderer triangle = new TriangleRenderer();
        triangleRenderer = triangle;
        Context triangleContext = getContext();
        int triangleVertexShader = GlUtil.compileShader(triangleContext, "k", "shaders/triangle.vert", GLES20.GL_VERTEX_SHADER);
        int triangleFragmentShader = GlUtil.compileShader(triangleContext, "k", "shaders/triangle.frag", GLES20.GL_FRAGMENT_SHADER);
        triangle.program = GLES20.glCreateProgram();
        GLES20.glAttachShader(triangle.program, triangleVertexShader);
        GLES20.glAttachShader(triangle.program, triangleFragmentShader);
        GLES20.glLinkProgram(triangle.program);
        GLES20.glUseProgram(triangle.program);
        GlUtil.checkGlError("k", "Program creation");
        triangle.positionHandle = GLES20.glGetAttribLocation(triangle.program, "vPosition");
        triangle.mvpMatrixHandle = GLES20.glGetUniformLocation(triangle.program, "mvpMatrix");
        triangle.colorHandle = GLES20.glGetUniformLocation(triangle.program, "vColor");

        // Each of these lists starts with the entries it reserves: one circle renderer, one arc
        // renderer and three auxiliary renderers.
        CircleRenderer circle = new CircleRenderer();
        circle.init(getContext());
        circleRenderers.add(circle);
        ArcFillRenderer arc = new ArcFillRenderer();
        arc.init(getContext());
        arcRenderers.add(arc);
        for (int count = 0; count < 3; count++) {
            CircleRenderer auxCircle = new CircleRenderer();
            auxCircle.init(getContext());
            auxCircleRenderers.add(auxCircle);
        }
    }

    @Override
    public final void onSurfaceChanged(GL10 gl, int width, int height) {
        // Only records the size and raises viewportChanged. The next onDrawFrame passes rotation
        // and size to the session, which may not exist yet when this runs.
        DisplayRotationHelper rotationHelper = displayRotationHelper;
        rotationHelper.viewportWidth = width;
        rotationHelper.viewportHeight = height;
        rotationHelper.viewportChanged = true;
        GLES20.glViewport(0, 0, width, height);
    }

    @Override
    public final void onDrawFrame(GL10 unused) {
        // Clearing first means an early return below still shows the dark grey clear colour rather
        // than a stale frame.
        GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT | GLES20.GL_DEPTH_BUFFER_BIT);
        Session currentSession = session;
        if (currentSession == null) {
            return;
        }

        DisplayRotationHelper rotationHelper = displayRotationHelper;
        // Applied once per change, before session.update, so the camera image and projection match
        // the current rotation and viewport.
        if (rotationHelper.viewportChanged) {
            currentSession.setDisplayGeometry(rotationHelper.display.getRotation(), rotationHelper.viewportWidth, rotationHelper.viewportHeight);
            rotationHelper.viewportChanged = false;
        }
        try {
            if (!cameraTextureSet) {
                session.setCameraTextureName(cameraBackground.textureId);
                cameraTextureSet = true;
            }
            // update() returns the latest camera frame. The background is drawn from it first, so
            // everything drawn later lies on top of the camera image.
            Frame frame = session.update();
            cameraBackground.onDrawFrame(frame);
            Camera camera = frame.getCamera();
            final float[] viewMatrix = new float[16];
            final float[] projectionMatrix = new float[16];
            camera.getViewMatrix(viewMatrix, 0);
            // Near and far planes of 0.1 and 8.0 world units: geometry nearer than 10 cm or
            // farther than 8 m from the camera is clipped.
            camera.getProjectionMatrix(projectionMatrix, 0, 0.1F, 8.0F);
            trackingState = camera.getTrackingState();
            // If tracking is lost and no preview holds the cursor, the activity is told on the UI
            // thread (ArRulerUpdateTask with true). The rest of the frame, including taps and
            // shape drawing, is then skipped. The callback must be the ArRulerActivity, because it
            // is cast to that type.
            if (trackingState != TrackingState.TRACKING && !planeAligned) {
                Activity activity = (ArRulerActivity) callback;
                activity.runOnUiThread(new ArRulerUpdateTask(0, activity, true));
                return;
            }
            // Posted in every frame while pendingRedraw stays true, so several delayed
            // TaskRunnables can be queued at once.
            if (pendingRedraw) {
                new Handler(Looper.getMainLooper()).postDelayed(new TaskRunnable(this, 0), 600L);
            }
            // While a preview holds planeAligned, the cursor anchor and plane stay as they were,
            // so the preview keeps measuring from a fixed point.
            if (!planeAligned) {
                updateHitAnchor(frame, viewMatrix, projectionMatrix);
            }

            // A queued tap places a new point for the current measure mode
            if (tapHelper.queuedTaps.poll() != null) {
                // With no cursor anchor, the polled tap is dropped rather than kept for a later
                // frame.
                Anchor currentAnchor = anchor;
                if (currentAnchor != null) {
                    // Suppresses the snap vibration for the point just placed. The next frame
                    // without a snap target sets it back to true.
                    vibrateAllowed = false;
                    // Distance mode: kinds alternate 0, 1 within runs of distance records. A start
                    // point (0) is followed by an end point (1 - 0 = 1), and the tap after an end
                    // starts again at 0. drawDistances pairs each 0 with a following 1.
                    if (Theme.pressCount == 0) {
                        float[] translation = currentAnchor.getPose().getTranslation();
                        AnchorRecord record = new AnchorRecord(translation, 0);
                        if (anchors.isEmpty()) {
                            record.kind = 0;
                        } else {
                            AnchorRecord last = anchors.get(anchors.size() - 1);
                            if (last.isDistance()) {
                                record.kind = 1 - last.kind;
                            } else {
                                record.kind = 0;
                            }
                            // When the start point lies on an upward-facing plane and the height
                            // preview is active, the end point becomes snapPosition on the
                            // vertical above the start. This replaces the cursor position given to
                            // the constructor.
                            if (last.horizontal && last.isDistance() && last.kind == 0 && planeAligned) {
                                record.points = snapPosition;
                            }
                        }
                        // Only points on upward-facing horizontal planes are marked, and only
                        // those get the vertical height preview in drawVerticalLine.
                        if (plane.getType() == Plane.Type.HORIZONTAL_UPWARD_FACING) {
                            record.horizontal = true;
                        }
                        anchors.add(record);
                    }
                    // Angle mode: kinds cycle 0 (first arm end), -1 (vertex), 1 (second arm end)
                    // and back to 0, the pattern drawAngleMarker matches. The three checks read
                    // last, not record, so at most one of them applies.
                    if (Theme.pressCount == 3) {
                        float[] translation = anchor.getPose().getTranslation();
                        AnchorRecord record = new AnchorRecord(translation, 3);
                        if (anchors.isEmpty()) {
                            record.kind = 0;
                        } else {
                            AnchorRecord last = anchors.get(anchors.size() - 1);
                            if (last.isAngle()) {
                                if (last.kind == -1) {
                                    record.kind = 1;
                                }
                                if (last.kind == 1) {
                                    record.kind = 0;
                                }
                                if (last.kind == 0) {
                                    record.kind = -1;
                                }
                            } else {
                                record.kind = 0;
                            }
                        }
                        anchors.add(record);
                        // Keeps one arc renderer per completed angle, plus the preview one at
                        // index 0. The third mode-3 record gives 3 / 3 = 1 against size 1, so
                        // index 1 exists when the first finished angle is drawn.
                        if (arcRenderers.size() <= countAnchorsOfType(3) / 3) {
                            ArcFillRenderer arc = new ArcFillRenderer();
                            arc.init(getContext());
                            arcRenderers.add(arc);
                        }
                    }
                    // Camera-distance mode: each tap is a separate point with mode 1 and kind 1.
                    // drawCameraDistances draws it with its distance to the current camera
                    // position.
                    if (Theme.pressCount == 1) {
                        float[] translation = anchor.getPose().getTranslation();
                        AnchorRecord record = new AnchorRecord(0);
                        record.flag = false;
                        record.horizontal = false;
                        record.points = translation;
                        record.mode = 1;
                        record.kind = 1;
                        anchors.add(record);
                    }
                    // Path mode: a new path starts at kind 0 when the previous record is not a
                    // path or ended with kind 1. clickedFlag ends the path with kind 1; otherwise
                    // the kind set by the AnchorRecord constructor is kept. The last.kind check
                    // runs after clickedFlag, so a tap right after an ending always starts a new
                    // path.
                    if (Theme.pressCount == 4) {
                        float[] translation = anchor.getPose().getTranslation();
                        AnchorRecord record = new AnchorRecord(translation, 4);
                        if (anchors != null && !anchors.isEmpty()) {
                            AnchorRecord last = anchors.get(anchors.size() - 1);
                            if (!last.isPath()) {
                                record.kind = 0;
                            } else {
                                if (clickedFlag) {
                                    record.kind = 1;
                                }
                                if (last.kind == 1) {
                                    record.kind = 0;
                                }
                            }
                        } else {
                            record.kind = 0;
                        }
                        anchors.add(record);
                    }
                    // Rectangle mode uses the same 0, -1, 1 cycle as angles: two corners of one
                    // edge, then a third point that fixes the far side, matched by drawRectangles.
                    if (Theme.pressCount == 2) {
                        float[] translation = anchor.getPose().getTranslation();
                        AnchorRecord record = new AnchorRecord(translation, 2);
                        if (anchors.isEmpty()) {
                            record.kind = 0;
                        } else {
                            AnchorRecord last = anchors.get(anchors.size() - 1);
                            if (last.isRectangle()) {
                                if (last.kind == -1) {
                                    record.kind = 1;
                                }
                                if (last.kind == 1) {
                                    record.kind = 0;
                                }
                                if (last.kind == 0) {
                                    record.kind = -1;
                                }
                            } else {
                                record.kind = 0;
                            }
                        }
                        record.flag = shapeFlag;
                        anchors.add(record);
                    }
                    // Polygon mode follows the path rules, with triangleFlag copied into the
                    // record.
                    if (Theme.pressCount == 5) {
                        float[] translation = anchor.getPose().getTranslation();
                        AnchorRecord record = new AnchorRecord(translation, 5);
                        if (anchors != null && !anchors.isEmpty()) {
                            AnchorRecord last = anchors.get(anchors.size() - 1);
                            if (!last.isPolygon()) {
                                record.kind = 0;
                            } else {
                                if (clickedFlag) {
                                    record.kind = 1;
                                }
                                if (last.kind == 1) {
                                    record.kind = 0;
                                }
                            }
                        } else {
                            record.kind = 0;
                        }
                        record.flag = triangleFlag;
                        anchors.add(record);
                    }
                    // Circle mode: the first tap adds kind 0, and the second adds kind -1 plus a
                    // kind-1 record at the plane centre, three records in all. Only a kind-1 or
                    // kind-0 last circle record adds anything, so a circle run reads 0, -1, 1 for
                    // drawCircles.
                    if (Theme.pressCount == 6) {
                        float[] translation = anchor.getPose().getTranslation();
                        AnchorRecord record = new AnchorRecord(translation, 6);
                        if (anchors.isEmpty()) {
                            record.kind = 0;
                            record.flag = perimeterFlag;
                            anchors.add(record);
                        } else {
                            AnchorRecord last = anchors.get(anchors.size() - 1);
                            if (last.isCircle()) {
                                if (last.kind == 1) {
                                    record.kind = 0;
                                    record.flag = perimeterFlag;
                                    anchors.add(record);
                                }
                                if (last.kind == 0) {
                                    record.kind = -1;
                                    record.flag = perimeterFlag;
                                    // In input mode 1 the first two taps are the ends of a
                                    // diameter, so the first point is moved to their midpoint and
                                    // becomes the centre. Taps at (0, 0, 0) and (0.2, 0, 0) leave
                                    // the first record at (0.1, 0, 0).
                                    if (Theme.circleInputMode == 1) {
                                        last.points = new float[]{(last.points[0] + anchor.getPose().tx()) / 2.0F,
                                                (last.points[1] + anchor.getPose().ty()) / 2.0F,
                                                (last.points[2] + anchor.getPose().tz()) / 2.0F};
                                    }
                                    anchors.add(record);
                                    // The plane's centre pose is a third point on the same plane,
                                    // which drawCircles later passes to buildCircle with the
                                    // centre and edge point.
                                    float[] center = plane.getCenterPose().getTranslation();
                                    AnchorRecord centerRecord = new AnchorRecord(center, 6);
                                    centerRecord.kind = 1;
                                    centerRecord.flag = perimeterFlag;
                                    anchors.add(centerRecord);
                                }
                            } else {
                                record.kind = 0;
                                record.flag = perimeterFlag;
                                anchors.add(record);
                            }
                        }
                        // One new circle renderer per completed circle, as for angles. The tap
                        // that brings the mode-6 records to 3 gives 3 / 3 = 1 against size 1, so
                        // the first finished circle gets index 1.
                        if (circleRenderers.size() <= countAnchorsOfType(6) / 3) {
                            CircleRenderer circle = new CircleRenderer();
                            circle.init(getContext());
                            circleRenderers.add(circle);
                        }
                    }
                    // Box mode: taps add kinds 0 and 1 for the first edge. The third tap adds
                    // kinds 2 and 3 by shifting that edge with perpendicularOffset, and the fourth
                    // adds kinds 4 to 7 above the base with perpendicularDirection. After kind 7
                    // the next tap starts a new box. The record built here is only added for kinds
                    // 0 and 1.
                    if (Theme.pressCount == 7) {
                        float[] translation = anchor.getPose().getTranslation();
                        AnchorRecord record = new AnchorRecord(translation, 7);
                        if (anchors.isEmpty()) {
                            record.kind = 0;
                            record.flag = angleFlag;
                            anchors.add(record);
                        } else {
                            AnchorRecord last = anchors.get(anchors.size() - 1);
                            if (last.isBox()) {
                                if (last.kind == 7) {
                                    record.kind = 0;
                                    record.flag = angleFlag;
                                    anchors.add(record);
                                }
                                if (last.kind == 0) {
                                    record.kind = 1;
                                    record.flag = angleFlag;
                                    anchors.add(record);
                                }
                                // Last kind 1: the record built above is not added. Both computed
                                // corners come from the offset drawOffsetPlane stored in the
                                // previous frame.
                                if (last.kind == 1) {
                                    addParallelAnchors(2);
                                }
                                // Last kind 3: the four top corners come from the extrusion
                                // drawBoxPreview stored in the previous frame.
                                if (last.kind == 3) {
                                    addParallelAnchors(4);
                                }
                            } else {
                                record.kind = 0;
                                record.flag = angleFlag;
                                anchors.add(record);
                            }
                        }
                    }
                    // Cylinder mode: the first tap adds kind 0, and the second adds kind 1 plus a
                    // kind-2 record at the plane centre. The third tap adds kinds 3 to 5, which
                    // are the previous three shifted by perpendicularDirection. After kind 5 a new
                    // cylinder starts.
                    if (Theme.pressCount == 8) {
                        float[] translation = anchor.getPose().getTranslation();
                        AnchorRecord record = new AnchorRecord(translation, 8);
                        if (anchors.isEmpty()) {
                            record.kind = 0;
                            record.flag = areaFlag;
                            anchors.add(record);
                        } else {
                            AnchorRecord last = anchors.get(anchors.size() - 1);
                            if (last.isCylinder()) {
                                if (last.kind == 5) {
                                    record.kind = 0;
                                    record.flag = areaFlag;
                                    anchors.add(record);
                                }
                                if (last.kind == 2) {
                                    addPerpendicularAnchors();
                                }
                                // As in circle mode, input mode 1 turns the first point into the
                                // midpoint of the first two taps.
                                if (last.kind == 0) {
                                    record.kind = 1;
                                    record.flag = areaFlag;
                                    if (Theme.circleInputMode == 1) {
                                        last.points = new float[]{(last.points[0] + anchor.getPose().tx()) / 2.0F,
                                                (last.points[1] + anchor.getPose().ty()) / 2.0F,
                                                (last.points[2] + anchor.getPose().tz()) / 2.0F};
                                    }
                                    anchors.add(record);
                                    float[] center = plane.getCenterPose().getTranslation();
                                    AnchorRecord centerRecord = new AnchorRecord(center, 8);
                                    centerRecord.kind = 2;
                                    centerRecord.flag = areaFlag;
                                    anchors.add(centerRecord);
                                }
                            } else {
                                record.kind = 0;
                                record.flag = areaFlag;
                                anchors.add(record);
                            }
                        }
                        // Adds the bottom and top renderer pair for a cylinder. Starting from
                        // three renderers, the first mode-8 tap gives (3 - 3) / 2 = 0 <= 1 / 6 = 0
                        // and grows the list to 5, so the first finished cylinder uses 3 and 4.
                        // The tap that brings the count to 6 gives 1 <= 1 and grows the list to 7.
                        if ((auxCircleRenderers.size() - 3) / 2 <= countAnchorsOfType(8) / 6) {
                            CircleRenderer bottomCircle = new CircleRenderer();
                            bottomCircle.init(getContext());
                            auxCircleRenderers.add(bottomCircle);
                            CircleRenderer topCircle = new CircleRenderer();
                            topCircle.init(getContext());
                            auxCircleRenderers.add(topCircle);
                        }
                    }
                }
            }

            // Shapes are redrawn from the anchors list every frame in this fixed order, so later
            // types paint over earlier ones. Each method locks the list while reading it.
            if (anchors != null && !anchors.isEmpty()) {
                drawDistanceMeasure(viewMatrix, projectionMatrix, camera.getPose());
                drawAngleMeasure(viewMatrix, projectionMatrix, camera.getPose());
                drawCameraDistances(viewMatrix, projectionMatrix, camera.getPose());
                drawPathMeasure(viewMatrix, projectionMatrix, camera.getPose());
                drawRectangleMeasure(viewMatrix, projectionMatrix, camera.getPose());
                drawCircleMeasure(viewMatrix, projectionMatrix, camera.getPose());
                drawPolygonMeasure(viewMatrix, projectionMatrix, camera.getPose());
                drawBoxMeasure(viewMatrix, projectionMatrix, camera.getPose());
                drawCylinderMeasure(viewMatrix, projectionMatrix, camera.getPose());
            }

        } catch (Exception e) {
            // Any failure, including an exception thrown by session.update, is logged and ends
            // only this frame. Whatever was drawn before it stays on screen.
            Log.e("ArRulerSurface", "Exception on the OpenGL thread", e);
        }
    }

    /**
     * Draws every finished angle, then the one being placed. After the first arm end it shows that
     * point and a thin line to the cursor. Once the vertex is placed, it adds the arc preview,
     * using the record before last as the first arm end. A closed angle (last kind 1) gets no
     * preview.
     */
    public final void drawAngleMeasure(float[] viewMatrix, float[] projectionMatrix, Pose pose) {
        synchronized (anchors) {
            if (anchors == null || anchors.isEmpty()) {
                return;
            }
            drawAngleMarker(viewMatrix, projectionMatrix, pose);
            AnchorRecord last = anchors.get(anchors.size() - 1);
            if (last.isAngle() && last.kind != 1) {
                this.pointRenderer.setGeometry(last.points, viewMatrix, projectionMatrix);
                this.pointRenderer.draw(0);
                drawMeasureLine(1, last.points, anchor.getPose().getTranslation(), viewMatrix, projectionMatrix, false, null, false);
                if (last.kind == -1) {
                    drawAnglePreview(viewMatrix, projectionMatrix, pose, anchors.get(anchors.size() - 2).points, last.points, anchor.getPose().getTranslation());
                }
            }

        }
    }

    /**
     * Draws the finished circles. While only the first point of a circle exists, it also draws a
     * labelled line from that point to the cursor and the preview circle through the cursor and
     * the plane centre.
     */
    public final void drawCircleMeasure(float[] viewMatrix, float[] projectionMatrix, Pose pose) {
        synchronized (anchors) {
            if (anchors == null || anchors.isEmpty()) {
                return;
            }
            drawCircles(viewMatrix, projectionMatrix, pose);
            AnchorRecord last = anchors.get(anchors.size() - 1);
            if (last.isCircle() && last.kind == 0) {
                this.pointRenderer.setGeometry(last.points, viewMatrix, projectionMatrix);
                this.pointRenderer.draw(0);
                drawMeasureLine(0, last.points, anchor.getPose().getTranslation(), viewMatrix, projectionMatrix, true, pose, last.flag);
                drawCirclePreview(viewMatrix, projectionMatrix, last.points, anchor.getPose().getTranslation(), plane.getCenterPose().getTranslation());
            }
        }
    }

    /**
     * Draws the finished boxes, then the preview for the current step. After one corner it draws a
     * line to the cursor, after two the face up to the cursor, and after four the extruded box. A
     * complete box frees the cursor by clearing planeAligned.
     */
    public final void drawBoxMeasure(float[] viewMatrix, float[] projectionMatrix, Pose pose) {
        synchronized (anchors) {
            if (anchors == null || anchors.isEmpty()) {
                return;
            }
            drawBoxOutline(viewMatrix, projectionMatrix, pose);
            AnchorRecord last = anchors.get(anchors.size() - 1);
            if (last.isBox()) {
                if (last.kind == 0) {
                    this.pointRenderer.setGeometry(last.points, viewMatrix, projectionMatrix);
                    this.pointRenderer.draw(0);
                    drawMeasureLine(0, last.points, anchor.getPose().getTranslation(), viewMatrix, projectionMatrix, true, pose, last.flag);
                }
                if (last.kind == 1) {
                    drawOffsetPlane(pose, last.flag, viewMatrix, projectionMatrix, anchors.get(anchors.size() - 2).points, last.points, anchor.getPose().getTranslation());
                }
                if (last.kind == 3) {
                    drawBoxPreview(viewMatrix, projectionMatrix, pose, anchors.get(anchors.size() - 4).points, anchors.get(anchors.size() - 3).points, anchors.get(anchors.size() - 2).points, last.points, last.flag);
                }
                if (last.kind == 7) {
                    planeAligned = false;
                }
            }

        }

    }

    /**
     * Works like drawBoxMeasure, for cylinders. With taps handled as in onDrawFrame, kind 1 is
     * always followed at once by kind 2, so kind 2 is the state after two taps and shows the
     * extruded preview.
     */
    public final void drawCylinderMeasure(float[] viewMatrix, float[] projectionMatrix, Pose pose) {
        synchronized (anchors) {
            if (anchors == null || anchors.isEmpty()) {
                return;
            }
            drawCylinders(viewMatrix, projectionMatrix, pose);
            AnchorRecord last = anchors.get(anchors.size() - 1);
            if (last.isCylinder()) {
                if (last.kind == 0) {
                    this.pointRenderer.setGeometry(last.points, viewMatrix, projectionMatrix);
                    this.pointRenderer.draw(0);
                    // The first point and the cursor define the base circle, drawn with auxiliary
                    // renderer 0 together with its area labels.
                    drawCircle(viewMatrix, projectionMatrix, pose, last.points, anchor.getPose().getTranslation(), plane.getCenterPose().getTranslation(), auxCircleRenderers.get(0), true, true, last.flag);
                }

                if (last.kind == 2) {
                    drawCylinderPreview(pose, last.flag, viewMatrix, projectionMatrix, anchors.get(anchors.size() - 3).points, anchors.get(anchors.size() - 2).points, last.points);
                }
                if (last.kind == 5) {
                    planeAligned = false;
                }
            }

        }
    }

    /**
     * For each camera-distance point, draws the point and a label whose segment extends 0.1 to
     * each side of it. The segment is perpendicular both to the up axis and to the line to the
     * camera. The value is rebuilt every frame from the current camera position.
     */
    public final void drawCameraDistances(float[] viewMatrix, float[] projectionMatrix, Pose pose) {
        synchronized (anchors) {
            if (anchors == null || anchors.isEmpty()) {
                return;
            }
            for (int index = 0; index < anchors.size(); index++) {
                if (anchors.get(index).mode == 1) {
                    float[] point = anchors.get(index).points;
                    this.pointRenderer.setGeometry(point, viewMatrix, projectionMatrix);
                    this.pointRenderer.draw(0);
                    float[] cam = pose.getTranslation();
                    Vector3 perp = Vector3.cross(new Vector3(cam[0] - point[0], cam[1] - point[1], cam[2] - point[2]), Vector3.up()).normalized().scaled(0.1f);
                    float[] p1 = new float[]{point[0] - perp.x, point[1] - perp.y, point[2] - perp.z};
                    float[] p2 = new float[]{perp.x + point[0], perp.y + point[1], perp.z + point[2]};
                    float dx = point[0] - cam[0];
                    float partial = MathUtils.addSquaredDifference(point[1], cam[1], dx * dx);
                    float dz = point[2] - cam[2];
                    String label = GeometryUtils.formatLength(Math.sqrt(dz * dz + partial), Theme.unitIndex);
                    if (isFacingCamera(p1, p2, pose)) {
                        pictureRenderer.updateLabel(getContext(), p1, p2, null, viewMatrix, projectionMatrix, label, 1, 6, 11, false);
                        pictureRenderer.draw();
                    }
                }
            }

        }
    }

    /**
     * Draws the finished distances, then, for an open start point, its line to the cursor or the
     * vertical height preview.
     */
    public final void drawDistanceMeasure(float[] viewMatrix, float[] projectionMatrix, Pose pose) {
        synchronized (anchors) {
            if (anchors == null || anchors.isEmpty()) {
                return;
            }

            drawDistances(viewMatrix, projectionMatrix, pose);

            AnchorRecord last = anchors.get(anchors.size() - 1);
            if (last.isDistance() && last.kind == 0) {
                this.pointRenderer.setGeometry(last.points, viewMatrix, projectionMatrix);
                this.pointRenderer.draw(0);
                drawVerticalLine(last, viewMatrix, projectionMatrix, pose);
            }
            // This check is not limited to distance records: any last record with kind 1 clears
            // planeAligned.
            if (last.kind == 1) {
                planeAligned = false;
            }

        }
    }

    /**
     * Draws the finished polygons, then, for an open polygon, a labelled line from its last point
     * to the cursor. Once the polygon has a second point, it also fills a fan of triangles from
     * the first point that includes the cursor.
     */
    public final void drawPolygonMeasure(float[] viewMatrix, float[] projectionMatrix, Pose pose) {
        synchronized (anchors) {
            if (anchors == null || anchors.isEmpty()) {
                return;
            }
            drawPolygons(viewMatrix, projectionMatrix, pose);
            AnchorRecord last = anchors.get(anchors.size() - 1);
            if (!last.isPolygon() || last.kind == 1) {
                return;
            }
            this.pointRenderer.setGeometry(last.points, viewMatrix, projectionMatrix);
            this.pointRenderer.draw(0);
            drawMeasureLine(0, last.points, anchor.getPose().getTranslation(), viewMatrix, projectionMatrix, true, pose, last.flag);
            if (anchors.size() < 2 || last.kind == 0) {
                return;
            }

            // Walk back to the first point of the current polygon
            int index = anchors.size() - 2;
            // The loop stops at the kind-0 start, at a non-polygon record or at the list head.
            // With [.., P0 kind 0, P1 kind -1, P2 kind -1], it starts at P1, steps past it and
            // stops at P0.
            while (index >= 0 && anchors.get(index).isPolygon() && (!anchors.get(index).isPolygon() || anchors.get(index).kind != 0)) {
                index--;
            }

            drawTriangleFace(viewMatrix, projectionMatrix, anchors.get(index).points, last.points, anchor.getPose().getTranslation());
            // Each step fills the triangle from the first point to two consecutive points, walking
            // back from the newest. When n - 1 reaches the first point, the triangle repeats that
            // point and has zero area.
            for (int n = anchors.size() - 1; n > index; n--) {
                drawTriangleFace(viewMatrix, projectionMatrix, anchors.get(index).points, anchors.get(n - 1).points, anchors.get(n).points);
            }

        }
    }

    /**
     * Draws every path segment and total, then a labelled line from the open path's last point to
     * the cursor. An ended path (kind 1 last) gets no cursor line.
     */
    public final void drawPathMeasure(float[] viewMatrix, float[] projectionMatrix, Pose pose) {
        synchronized (anchors) {
            if (anchors == null || anchors.isEmpty()) {
                return;
            }
            drawLengthLabels(viewMatrix, projectionMatrix, pose);
            AnchorRecord last = anchors.get(anchors.size() - 1);
            if (!last.isPath() || last.kind == 1) {
                return;
            }
            this.pointRenderer.setGeometry(last.points, viewMatrix, projectionMatrix);
            this.pointRenderer.draw(0);
            drawMeasureLine(0, last.points, anchor.getPose().getTranslation(), viewMatrix, projectionMatrix, true, pose, last.flag);

        }
    }

    /**
     * Draws the finished rectangles. While the first corner is open, it adds a labelled line to
     * the cursor; once the edge is fixed, it previews the full rectangle with the cursor as the
     * third point.
     */
    public final void drawRectangleMeasure(float[] viewMatrix, float[] projectionMatrix, Pose pose) {
        synchronized (anchors) {
            if (anchors == null || anchors.isEmpty()) {
                return;
            }
            drawRectangles(viewMatrix, projectionMatrix, pose);
            AnchorRecord last = anchors.get(anchors.size() - 1);
            if (!last.isRectangle()) {
                return;
            }
            if (last.kind == 0) {
                this.pointRenderer.setGeometry(last.points, viewMatrix, projectionMatrix);
                this.pointRenderer.draw(0);
                drawMeasureLine(0, last.points, anchor.getPose().getTranslation(), viewMatrix, projectionMatrix, true, pose, last.flag);
            }
            if (last.kind == -1) {
                drawSplitFaces(pose, last.flag, viewMatrix, projectionMatrix, anchors.get(anchors.size() - 2).points, last.points, anchor.getPose().getTranslation());
            }

        }
    }

    /**
     * Counts records by mode, not by kind. onDrawFrame uses the count to keep each renderer list
     * one step ahead of the number of finished shapes.
     */
    public final int countAnchorsOfType(int type) {
        int count = 0;
        for (AnchorRecord a : anchors) {
            if (a.mode == type) {
                count++;
            }
        }

        return count;
    }

    /**
     * Finds runs of six cylinder records with kinds 0 to 5 in order and draws each run as a prism.
     * sideCount starts at 3 and rises by 2, giving the nth finished cylinder (counting from 0)
     * auxiliary renderers 3 + 2n and 4 + 2n. The loop bound keeps index + 5 inside the list.
     */
    public final void drawCylinders(float[] viewMatrix, float[] projectionMatrix, Pose pose) {
        int sideCount = 3;
        for (int index = 0; index < anchors.size() - 5; index++) {
            if (anchors.get(index).isCylinder() && anchors.get(index).kind == 0) {
                for (int offset = 0; offset < 6; offset++) {
                    // A kind-0 cylinder record that is not followed by the full 0..5 sequence ends
                    // the whole scan, so no cylinder after it is drawn in this frame.
                    if (!anchors.get(index + offset).isCylinder() || anchors.get(index + offset).kind != offset) {
                        return;
                    }
                }

                drawPrismFaces(viewMatrix, projectionMatrix, pose, anchors.get(index).points, anchors.get(index + 1).points, anchors.get(index + 2).points, anchors.get(index + 3).points, anchors.get(index + 4).points, anchors.get(index + 5).points, sideCount, anchors.get(index).flag);
                sideCount += 2;
            }
        }

    }

    /**
     * Finds triples of rectangle records with kinds 0, -1, 1 and draws each through
     * drawSplitFaces, using the first record's flag for the labels.
     */
    public final void drawRectangles(float[] viewMatrix, float[] projectionMatrix, Pose pose) {
        for (int index = 0; index < anchors.size() - 2; index++) {
            if (anchors.get(index).isRectangle() && anchors.get(index).kind == 0) {
                float[] p1 = anchors.get(index).points;
                if (anchors.get(index + 1).isRectangle() && anchors.get(index + 1).kind == -1) {
                    float[] p2 = anchors.get(index + 1).points;
                    if (anchors.get(index + 2).isRectangle() && anchors.get(index + 2).kind == 1) {

                        float[] p3 = anchors.get(index + 2).points;
                        drawSplitFaces(pose, anchors.get(index).flag, viewMatrix, projectionMatrix, p1, p2, p3);
                    }
                }
            }
        }

    }

    /**
     * Works like drawCylinders, with eight box records of kinds 0 to 7. The first four are the
     * base corners in ring order, and the last four lie above them.
     */
    public final void drawBoxOutline(float[] viewMatrix, float[] projectionMatrix, Pose pose) {
        for (int index = 0; index < anchors.size() - 7; index++) {
            if (anchors.get(index).isBox() && anchors.get(index).kind == 0) {
                for (int offset = 0; offset < 8; offset++) {
                    // As in drawCylinders, an incomplete run ends the whole scan for this frame.
                    if (!anchors.get(index + offset).isBox() || anchors.get(index + offset).kind != offset) {
                        return;
                    }
                }

                drawBoxFaces(viewMatrix, projectionMatrix, pose, anchors.get(index).points, anchors.get(index + 1).points, anchors.get(index + 2).points, anchors.get(index + 3).points, anchors.get(index + 4).points, anchors.get(index + 5).points, anchors.get(index + 6).points, anchors.get(index + 7).points, anchors.get(index).flag);
            }
        }

    }

    /**
     * Reports whether the shape in the current mode is closed. It returns true for an empty list,
     * or when the last record, fetched through SwitchAdapter.getFromEnd(1, ...), belongs to a
     * different mode than Theme.pressCount.
     */
    public final boolean isMeasureComplete() {
        if (anchors == null || anchors.isEmpty()) {
            return true;
        }

        int lastMode = ((AnchorRecord) SwitchAdapter.getFromEnd(1, anchors)).mode;
        int mode = Theme.pressCount;
        if (lastMode != mode) {
            return true;
        }

        // Cases without a break fall through. For modes 0 to 6, a last kind of 1, 7 or 5 returns
        // true; for mode 7, kind 7 or 5; and for mode 8, only kind 5.
        switch (mode) {
            case 0:
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
            case 6:
                if (((AnchorRecord) SwitchAdapter.getFromEnd(1, anchors)).kind == 1) {
                    return true;
                }
            case 7:
                if (((AnchorRecord) SwitchAdapter.getFromEnd(1, anchors)).kind == 7) {
                    return true;
                }
            case 8:
                if (((AnchorRecord) SwitchAdapter.getFromEnd(1, anchors)).kind == 5) {
                    return true;
                }
                break;
            default:
                break;
        }

        return false;
    }

    /**
     * Appends computed box corners as mode-7 records, with kinds running from axisType to 2 *
     * axisType - 1. With 2, it copies the last record and then the one before it, shifted by
     * perpendicularOffset, so kind 2 lies across from kind 1 and kind 3 across from kind 0,
     * keeping the corners in ring order. With 4, it copies the four records from size - 4 upward,
     * shifted by perpendicularDirection, so kind 4 + k sits above kind k.
     */
    public final void addParallelAnchors(int axisType) {
        int index;
        // A list shorter than axisType has too few corners to copy, so nothing is added.
        if (anchors.isEmpty() || anchors.size() < axisType) {
            return;
        }
        index = anchors.size();
        if (axisType == 2) {
            index--;
        } else {
            index -= 4;
        }
        // Example with axisType 2 and ten records: index starts at 9, the record at 9 (kind 1)
        // yields kind 2, and then index 8 (kind 0) yields kind 3.
        Vector3 direction = axisType == 2 ? perpendicularOffset : perpendicularDirection;
        for (int n = 0; n < axisType; n++) {
            float[] newPoint = new float[]{anchors.get(index).points[0] + direction.x, anchors.get(index).points[1] + direction.y, anchors.get(index).points[2] + direction.z};
            AnchorRecord newAnchor = new AnchorRecord(newPoint, 7);
            newAnchor.kind = axisType + n;
            newAnchor.flag = angleFlag;
            anchors.add(newAnchor);
            if (axisType == 2) {
                index--;
            } else {
                index++;
            }
        }

    }

    /**
     * Appends the cylinder's top. The last three records (first point, edge point and plane
     * centre, kinds 0 to 2), shifted by perpendicularDirection, become mode-8 records of kinds 3
     * to 5, so kind 3 + k sits above kind k.
     */
    public final void addPerpendicularAnchors() {
        if (anchors == null || anchors.isEmpty()) {
            return;
        }
        int start = anchors.size() - 3;
        for (int n = 0; n < 3; n++) {
            int source = start + n;
            float[] newPoint = new float[]{anchors.get(source).points[0] + perpendicularDirection.x, anchors.get(source).points[1] + perpendicularDirection.y, anchors.get(source).points[2] + perpendicularDirection.z};
            AnchorRecord newAnchor = new AnchorRecord(newPoint, 8);
            newAnchor.kind = n + 3;
            newAnchor.flag = areaFlag;
            anchors.add(newAnchor);
        }

    }

    /**
     * Draws every path segment with its length and points. It keeps a running total that restarts
     * at each path start, and when a segment ends at the path's kind-1 point, the total is
     * labelled as P. For example, segments of 1, 2 and 3 give totals 1, 3 and 6, and P = 6 is
     * shown at the last segment.
     */
    public final void drawLengthLabels(float[] viewMatrix, float[] projectionMatrix, Pose pose) {
        double accumulatedLength = 0.0;
        for (int index = 0; index < anchors.size() - 1; index++) {
            if (anchors.get(index).isPath()) {
                // A path start followed by a path record draws the first segment and seeds the
                // total with its length. A start with no following path point resets the total.
                if (anchors.get(index).kind == 0) {
                    if (anchors.get(index + 1).isPath()) {
                        float[] p1 = anchors.get(index).points;
                        float[] p2 = anchors.get(index + 1).points;
                        double dx = p1[0] - p2[0];
                        double dy = p1[1] - p2[1];
                        double dz = p1[2] - p2[2];
                        double distance = Math.sqrt(dz * dz + (dy * dy + dx * dx));
                        boolean flag = anchors.get(index).flag;
                        lineRenderer.updateLine(viewMatrix, projectionMatrix, p1, p2);
                        lineRenderer.draw(1);
                        String label = GeometryUtils.formatLength(distance, Theme.unitIndex);
                        if (isFacingCamera(p1, p2, pose)) {
                            pictureRenderer.updateLabel(getContext(), p1, p2, null, viewMatrix, projectionMatrix, label, 3, 5, 11, flag);
                            pictureRenderer.draw();
                        }

                        this.pointRenderer.setGeometry(p1, viewMatrix, projectionMatrix);
                        this.pointRenderer.draw(1);
                        this.pointRenderer.setGeometry(p2, viewMatrix, projectionMatrix);
                        this.pointRenderer.draw(1);
                        accumulatedLength = distance + 0.0;
                    } else {
                        accumulatedLength = 0.0;
                    }
                }
                // A middle point (kind -1) extends the total when the next record is a middle or
                // end point of a path. A following kind 0 starts a new path, so the total is reset
                // instead.
                if (anchors.get(index).kind == -1) {
                    if (anchors.get(index + 1).isPath() && anchors.get(index + 1).kind != 0) {
                        float[] p1 = anchors.get(index).points;
                        float[] p2 = anchors.get(index + 1).points;
                        double dx = p1[0] - p2[0];
                        double dy = p1[1] - p2[1];
                        double dz = p1[2] - p2[2];
                        double distance = Math.sqrt(dz * dz + (dy * dy + dx * dx));
                        boolean flag = anchors.get(index).flag;
                        lineRenderer.updateLine(viewMatrix, projectionMatrix, p1, p2);
                        lineRenderer.draw(1);
                        String label = GeometryUtils.formatLength(distance, Theme.unitIndex);
                        if (isFacingCamera(p1, p2, pose)) {
                            pictureRenderer.updateLabel(getContext(), p1, p2, null, viewMatrix, projectionMatrix, label, 3, 5, 11, flag);
                            pictureRenderer.draw();
                        }

                        this.pointRenderer.setGeometry(p1, viewMatrix, projectionMatrix);
                        this.pointRenderer.draw(1);
                        this.pointRenderer.setGeometry(p2, viewMatrix, projectionMatrix);
                        this.pointRenderer.draw(1);
                        accumulatedLength += distance;
                        // Only segments that start at a middle point reach this branch, so a
                        // two-point path (kind 0 followed directly by kind 1) shows its length but
                        // no P total.
                        if (anchors.get(index + 1).kind == 1) {
                            drawTextLabel(6, p1, p2, viewMatrix, projectionMatrix, LabelFormatter.appendValue(accumulatedLength, Theme.unitIndex, new StringBuilder("P = ")), pose, anchors.get(index + 1).flag);
                        }
                    } else {
                        accumulatedLength = 0.0;
                    }
                }
            }

        }

    }

    /**
     * Captures the direction of the hit relative to the camera's view: the unit vector toward the
     * anchor, scaled to 2, minus the vector to the point 2 m straight ahead. An anchor straight
     * ahead gives a zero offset.
     */
    public final void updateCameraOffset(Frame frame, float[] anchorPosition) {
        float[] camPos = frame.getCamera().getPose().getTranslation();
        Vector3 toAnchor = new Vector3(anchorPosition[0] - camPos[0], anchorPosition[1] - camPos[1], anchorPosition[2] - camPos[2]).normalized().scaled(2f);
        float[] viewPos = frame.getCamera().getPose().compose(Pose.makeTranslation(0, 0, -2)).extractTranslation().getTranslation();
        Vector3 toView = new Vector3(viewPos[0] - camPos[0], viewPos[1] - camPos[1], viewPos[2] - camPos[2]);
        cameraOffset[0] = toAnchor.x - toView.x;
        cameraOffset[1] = toAnchor.y - toView.y;
        cameraOffset[2] = toAnchor.z - toView.z;
    }

    /**
     * Returns the point 2 m along the pose's forward axis plus cameraOffset. The offset is in
     * world space and is not rotated, so as the phone turns, the target moves with the forward
     * point. The previews use this target as their aim.
     */
    public final float[] getCameraOffsetPoint(Pose pose) {
        float[] viewPos = pose.compose(Pose.makeTranslation(0, 0, -2)).extractTranslation().getTranslation();
        viewPos[0] = viewPos[0] + cameraOffset[0];
        viewPos[1] = viewPos[1] + cameraOffset[1];
        viewPos[2] = viewPos[2] + cameraOffset[2];
        return viewPos;
    }

    // Rotates axisStart around the origin in the plane of the three points, in steps of an eighth turn
    public static float[] rotateVertex(float[] origin, float[] axisStart, float[] pivot, int quadrantSteps) {
        // With axisDir = axisStart - origin, its cross product with pivotDir gives the plane
        // normal, and t = normal x axisDir is axisDir turned a quarter turn within the plane, at
        // the same length. The result is origin + cos(angle) * axisDir + sin(angle) * t, with
        // angle = steps * pi / 4. Step 2 gives origin + t, and step 4 gives the point opposite
        // axisStart. Collinear points make len zero and the result NaN.
        float[] axisDir = {axisStart[0] - origin[0], axisStart[1] - origin[1], axisStart[2] - origin[2]};
        float[] pivotDir = {pivot[0] - origin[0], pivot[1] - origin[1], pivot[2] - origin[2]};

        float nx = axisDir[1] * pivotDir[2] - axisDir[2] * pivotDir[1];
        float ny = axisDir[2] * pivotDir[0] - pivotDir[2] * axisDir[0];
        float nz = axisDir[0] * pivotDir[1] - axisDir[1] * pivotDir[0];
        float len = (float) Math.sqrt(nz * nz + (ny * ny + nx * nx));
        float[] normalAxis = {nx / len, ny / len, nz / len};

        float tx = normalAxis[1] * axisDir[2] - normalAxis[2] * axisDir[1];
        float ty = normalAxis[2] * axisDir[0] - axisDir[2] * normalAxis[0];
        float tz = normalAxis[0] * axisDir[1] - normalAxis[1] * axisDir[0];

        float[] segmentPts = {axisStart[0], axisStart[1], axisStart[2], tx + origin[0], origin[1] + ty, origin[2] + tz};

        double angle = (float) (quadrantSteps * 2 * Math.PI) / 8.0F;

        // rotated x
        double xVal = Math.cos(angle) * (segmentPts[0] - origin[0]) + origin[0];
        float rx = (float) (Math.sin(angle) * (segmentPts[3] - origin[0]) + xVal);

        // rotated y
        double yVal = Math.cos(angle) * (segmentPts[1] - origin[1]) + origin[1];
        float ry = (float) (Math.sin(angle) * (segmentPts[4] - origin[1]) + yVal);

        // rotated z
        double zVal = Math.cos(angle) * (segmentPts[2] - origin[2]) + origin[2];
        float rz = (float) (Math.sin(angle) * (segmentPts[5] - origin[2]) + zVal);

        return new float[]{rx, ry, rz};
    }

    /**
     * Draws a circle with the given renderer and, when asked, its measuring segment and area
     * labels. p1 and p2 are the first two points, and p3 is the plane point passed to buildCircle.
     * In input mode 1, p1 and p2 are diameter ends, the circle is built around their midpoint and
     * the label shows the diameter; otherwise p1 is the centre and the label shows the radius.
     */
    public final void drawCircle(float[] viewMatrix, float[] projectionMatrix, Pose pose, float[] p1, float[] p2, float[] p3, CircleRenderer renderer, boolean showArea, boolean showSegment, boolean flag) {
        Vector3 a = new Vector3(p2[0] - p1[0], p2[1] - p1[1], p2[2] - p1[2]);
        if (Theme.circleInputMode == 1) {
            renderer.buildCircle(viewMatrix, projectionMatrix, new float[]{(p1[0] + p2[0]) / 2f, (p1[1] + p2[1]) / 2f, (p1[2] + p2[2]) / 2f}, p2, p3);
            renderer.draw();
            if (showSegment) {
                drawMeasureLine(1, p1, p2, viewMatrix, projectionMatrix, false, null, flag);
                this.pointRenderer.setGeometry(p1, viewMatrix, projectionMatrix);
                this.pointRenderer.draw(1);
                this.pointRenderer.setGeometry(p2, viewMatrix, projectionMatrix);
                this.pointRenderer.draw(1);
                if (isFacingCamera(p1, p2, pose)) {
                    pictureRenderer.updateLabel(getContext(), p1, p2, null, viewMatrix, projectionMatrix, LabelFormatter.appendValue(a.length(), Theme.unitIndex, new StringBuilder("\u2205 = ")), 3, 5, 11, flag);
                    pictureRenderer.draw();
                }
            }

            // Halved so the perimeter and area below use the radius: a diameter of 0.4 becomes a
            // radius of 0.2.
            a = a.scaled(0.5f);
        } else {
            renderer.buildCircle(viewMatrix, projectionMatrix, p1, p2, p3);
            renderer.draw();
            if (showSegment) {
                drawMeasureLine(1, p1, p2, viewMatrix, projectionMatrix, false, null, flag);
                this.pointRenderer.setGeometry(p1, viewMatrix, projectionMatrix);
                this.pointRenderer.draw(1);
                this.pointRenderer.setGeometry(p2, viewMatrix, projectionMatrix);
                this.pointRenderer.draw(1);
                if (isFacingCamera(p1, p2, pose)) {
                    pictureRenderer.updateLabel(getContext(), p1, p2, null, viewMatrix, projectionMatrix, LabelFormatter.appendValue(a.length(), Theme.unitIndex, new StringBuilder("R = ")), 3, 5, 11, flag);
                    pictureRenderer.draw();
                }
            }

        }

        if (!showArea) {
            return;
        }
        // With radius 0.5, the perimeter is 2 * pi * 0.5 = 3.1416 and the area is pi * 0.25 =
        // 0.7854.
        double circumference = a.length() * 2 * Math.PI;
        double circleArea = a.length() * Math.PI * a.length();
        // Below a radius of 0.1, the labels are placed on a segment 0.1 long that starts at p2 and
        // points away from p1, instead of on the radius itself.
        if (a.length() < 0.1) {
            Vector3 dirOff = a.normalized().scaled(0.1f);
            float[] lblPos = {p2[0] + dirOff.x, p2[1] + dirOff.y, p2[2] + dirOff.z};
            drawTextLabel(6, p2, lblPos, viewMatrix, projectionMatrix, LabelFormatter.appendValue(circumference, Theme.unitIndex, new StringBuilder("P = ")), pose, flag);
            drawTextLabel(7, p2, lblPos, viewMatrix, projectionMatrix, GeometryUtils.formatArea(circleArea, Theme.unitIndex), pose, flag);
        } else {
            drawTextLabel(6, p1, p2, viewMatrix, projectionMatrix, LabelFormatter.appendValue(circumference, Theme.unitIndex, new StringBuilder("P = ")), pose, flag);
            drawTextLabel(7, p1, p2, viewMatrix, projectionMatrix, GeometryUtils.formatArea(circleArea, Theme.unitIndex), pose, flag);
        }
    }

    /**
     * Draws every finished angle from each 0, -1, 1 triple: its filled arc from the next arc
     * renderer, both arms with their points, and the angle value on a short chord across the
     * bisector near the vertex. sectorIndex is raised before use, so the first finished angle gets
     * renderer 1.
     */
    public final void drawAngleMarker(float[] viewMatrix, float[] projectionMatrix, Pose pose) {
        int sectorIndex = 0;
        for (int index = 0; index < anchors.size() - 2; index++) {
            if (anchors.get(index).isAngle() && anchors.get(index).kind == 0) {
                float[] vertex1 = anchors.get(index).points;
                if (anchors.get(index + 1).isAngle() && anchors.get(index + 1).kind == -1) {
                    float[] vertex2 = anchors.get(index + 1).points;
                    if (anchors.get(index + 2).isAngle() && anchors.get(index + 2).kind == 1) {
                        float[] vertex3 = anchors.get(index + 2).points;
                        // Renderer 0 is reserved for the angle being placed
                        sectorIndex++;
                        ArcFillRenderer arc = arcRenderers.get(sectorIndex);
                        arc.buildArc(viewMatrix, projectionMatrix, vertex1, vertex2, vertex3, pose.getTranslation());
                        arc.draw();
                        this.pointRenderer.setGeometry(vertex1, viewMatrix, projectionMatrix);
                        this.pointRenderer.draw(1);
                        drawMeasureLine(1, vertex1, vertex2, viewMatrix, projectionMatrix, false, null, false);
                        this.pointRenderer.setGeometry(vertex2, viewMatrix, projectionMatrix);
                        this.pointRenderer.draw(1);
                        drawMeasureLine(1, vertex3, vertex2, viewMatrix, projectionMatrix, false, null, false);
                        this.pointRenderer.setGeometry(vertex3, viewMatrix, projectionMatrix);
                        this.pointRenderer.draw(1);
                        // lineDir is the difference of the two arms, each scaled to 0.05, and the
                        // chord's midpoint lies lineLen along the bisector from the vertex.
                        // lineLen is 0.03 up to 1 unit from the camera, plus 0.003 for each full
                        // 0.2 beyond that. At 1.5, (int) (0.5 / 0.2) = 2 gives 0.036.
                        Vector3 v1 = new Vector3(vertex1[0] - vertex2[0], vertex1[1] - vertex2[1], vertex1[2] - vertex2[2]);
                        Vector3 v2 = new Vector3(vertex3[0] - vertex2[0], vertex3[1] - vertex2[1], vertex3[2] - vertex2[2]);
                        Vector3 lineDir = Vector3.subtract(v1.normalized().scaled(0.05f), v2.normalized().scaled(0.05f));
                        float[] cam = pose.getTranslation();
                        float dx = cam[0] - vertex2[0];
                        float partial = MathUtils.addSquaredDifference(cam[1], vertex2[1], dx * dx);
                        float dist = (float) Math.sqrt(MathUtils.addSquaredDifference(cam[2], vertex2[2], partial));
                        float lineLen = 0.03f;
                        if (dist > 1.0f) {
                            lineLen = 0.03f + (int) ((dist - 1.0f) / 0.2) * 0.003f;
                        }
                        Vector3 midDir = Vector3.add(v1.normalized(), v2.normalized()).normalized().scaled(lineLen);
                        float[] mid = {vertex2[0] + midDir.x, vertex2[1] + midDir.y, vertex2[2] + midDir.z};
                        float[] pA = {mid[0] + lineDir.x, mid[1] + lineDir.y, mid[2] + lineDir.z};
                        float[] pB = {mid[0] - lineDir.x, mid[1] - lineDir.y, mid[2] - lineDir.z};
                        // A NaN label point ends the method, so angles later in the list are not
                        // drawn in this frame.
                        if (Float.isNaN(pA[0])) {
                            return;
                        }

                        drawSegmentLabel(pA, pB, vertex2, viewMatrix, projectionMatrix, GeometryUtils.formatAngle(v1, v2), pose, false);
                    }
                }
            }
        }

    }

    /**
     * Draws every finished circle from each 0, -1, 1 triple (first point, edge point, plane
     * centre) with renderer arcIndex + 1, along with its diameter or radius line and its P and
     * area labels. For example, radius 0.2 gives area pi * 0.04 = 0.1257 and perimeter 1.2566.
     */
    public final void drawCircles(float[] viewMatrix, float[] projectionMatrix, Pose pose) {
        int arcIndex = 0;
        for (int index = 0; index < anchors.size() - 2; index++) {
            if (anchors.get(index).isCircle() && anchors.get(index).kind == 0) {
                float[] vertex1 = anchors.get(index).points;
                if (anchors.get(index + 1).isCircle() && anchors.get(index + 1).kind == -1) {
                    float[] vertex2 = anchors.get(index + 1).points;
                    if (anchors.get(index + 2).isCircle() && anchors.get(index + 2).kind == 1) {
                        float[] vertex3 = anchors.get(index + 2).points;
                        float dx = vertex2[0] - vertex1[0];
                        float partial = MathUtils.addSquaredDifference(vertex2[1], vertex1[1], dx * dx);
                        double radius = Math.sqrt(MathUtils.addSquaredDifference(vertex2[2], vertex1[2], partial));
                        double circleArea = Math.PI * radius * radius;
                        double perimeter = 2 * Math.PI * radius;
                        // Renderer 0 is reserved for the circle being placed
                        int rendererIndex = arcIndex + 1;
                        if (Theme.circleInputMode == 1) {
                            // In input mode 1 the stored first point is the centre, so 2 * centre
                            // - edge is the opposite end of the diameter. Centre (0, 0, 0) and
                            // edge (0.1, 0, 0) give (-0.1, 0, 0), and the line then spans the
                            // whole diameter.
                            float[] reflected = {vertex1[0] * 2f - vertex2[0], vertex1[1] * 2f - vertex2[1], vertex1[2] * 2f - vertex2[2]};
                            circleRenderers.get(rendererIndex).buildCircle(viewMatrix, projectionMatrix, vertex1, vertex2, vertex3);
                            circleRenderers.get(rendererIndex).draw();
                            drawMeasureLine(1, reflected, vertex2, viewMatrix, projectionMatrix, true, pose, anchors.get(index).flag);
                            this.pointRenderer.setGeometry(vertex1, viewMatrix, projectionMatrix);
                            this.pointRenderer.draw(1);
                            this.pointRenderer.setGeometry(vertex2, viewMatrix, projectionMatrix);
                            this.pointRenderer.draw(1);
                            this.pointRenderer.setGeometry(reflected, viewMatrix, projectionMatrix);
                            this.pointRenderer.draw(1);
                            // Small circles move the labels onto a segment 0.1 long beyond the
                            // edge point, as in drawCircle.
                            if (radius < 0.1) {
                                Vector3 dirOff = new Vector3(vertex2[0] - vertex1[0], vertex2[1] - vertex1[1], vertex2[2] - vertex1[2]).normalized().scaled(0.1f);
                                float[] labelPos = {vertex2[0] + dirOff.x, vertex2[1] + dirOff.y, vertex2[2] + dirOff.z};
                                drawTextLabel(6, vertex2, labelPos, viewMatrix, projectionMatrix, LabelFormatter.appendValue(perimeter, Theme.unitIndex, new StringBuilder("P = ")), pose, anchors.get(index).flag);
                                drawTextLabel(7, vertex2, labelPos, viewMatrix, projectionMatrix, GeometryUtils.formatArea(circleArea, Theme.unitIndex), pose, anchors.get(index).flag);
                            } else {
                                drawTextLabel(6, reflected, vertex2, viewMatrix, projectionMatrix, LabelFormatter.appendValue(perimeter, Theme.unitIndex, new StringBuilder("P = ")), pose, anchors.get(index).flag);
                                drawTextLabel(7, reflected, vertex2, viewMatrix, projectionMatrix, GeometryUtils.formatArea(circleArea, Theme.unitIndex), pose, anchors.get(index).flag);
                            }
                        } else {
                            circleRenderers.get(rendererIndex).buildCircle(viewMatrix, projectionMatrix, vertex1, vertex2, vertex3);
                            circleRenderers.get(rendererIndex).draw();
                            drawMeasureLine(1, vertex1, vertex2, viewMatrix, projectionMatrix, true, pose, anchors.get(index).flag);
                            this.pointRenderer.setGeometry(vertex1, viewMatrix, projectionMatrix);
                            this.pointRenderer.draw(1);
                            this.pointRenderer.setGeometry(vertex2, viewMatrix, projectionMatrix);
                            this.pointRenderer.draw(1);
                            if (radius < 0.1) {
                                Vector3 dirOff = new Vector3(vertex2[0] - vertex1[0], vertex2[1] - vertex1[1], vertex2[2] - vertex1[2]).normalized().scaled(0.1f);
                                float[] labelPos = {vertex2[0] + dirOff.x, vertex2[1] + dirOff.y, vertex2[2] + dirOff.z};
                                drawTextLabel(6, vertex2, labelPos, viewMatrix, projectionMatrix, LabelFormatter.appendValue(perimeter, Theme.unitIndex, new StringBuilder("P = ")), pose, anchors.get(index + 1).flag);
                                drawTextLabel(7, vertex2, labelPos, viewMatrix, projectionMatrix, GeometryUtils.formatArea(circleArea, Theme.unitIndex), pose, anchors.get(index + 1).flag);
                            } else {
                                drawTextLabel(6, vertex1, vertex2, viewMatrix, projectionMatrix, LabelFormatter.appendValue(perimeter, Theme.unitIndex, new StringBuilder("P = ")), pose, anchors.get(index).flag);
                                drawTextLabel(7, vertex1, vertex2, viewMatrix, projectionMatrix, GeometryUtils.formatArea(circleArea, Theme.unitIndex), pose, anchors.get(index).flag);
                            }
                        }

                        arcIndex++;
                    }
                }
            }
        }

    }

    /**
     * Preview of the angle being placed, drawn with arc renderer 0. start is the first arm end,
     * vertex is the placed vertex, and end is the cursor. It draws the first arm and its points,
     * while drawAngleMeasure draws the second arm to the cursor. Each arm term of the label chord
     * is scaled to 0.1 instead of 0.05, so the chord is twice as wide as for finished angles.
     */
    public final void drawAnglePreview(float[] viewMatrix, float[] projectionMatrix, Pose pose, float[] start, float[] vertex, float[] end) {
        ArcFillRenderer arc = arcRenderers.get(0);
        arc.buildArc(viewMatrix, projectionMatrix, start, vertex, end, pose.getTranslation());
        arc.draw();
        this.pointRenderer.setGeometry(start, viewMatrix, projectionMatrix);
        this.pointRenderer.draw(1);
        drawMeasureLine(1, start, vertex, viewMatrix, projectionMatrix, false, null, false);
        this.pointRenderer.setGeometry(vertex, viewMatrix, projectionMatrix);
        this.pointRenderer.draw(1);
        Vector3 v1 = new Vector3(start[0] - vertex[0], start[1] - vertex[1], start[2] - vertex[2]);
        Vector3 v2 = new Vector3(end[0] - vertex[0], end[1] - vertex[1], end[2] - vertex[2]);
        Vector3 lineDir = Vector3.subtract(v1.normalized().scaled(0.1f), v2.normalized().scaled(0.1f));
        float[] cam = pose.getTranslation();
        float dx = cam[0] - vertex[0];
        float partial = MathUtils.addSquaredDifference(cam[1], vertex[1], dx * dx);
        float dist = (float) Math.sqrt(MathUtils.addSquaredDifference(cam[2], vertex[2], partial));
        float lineLen = dist > 1.0f ? 0.03f + (int) ((dist - 1.0f) / 0.2) * 0.003f : 0.03f;
        Vector3 midDir = Vector3.add(v1.normalized(), v2.normalized()).normalized().scaled(lineLen);
        float[] mid = {vertex[0] + midDir.x, vertex[1] + midDir.y, vertex[2] + midDir.z};
        float[] pA = {mid[0] + lineDir.x, mid[1] + lineDir.y, mid[2] + lineDir.z};
        float[] pB = {mid[0] - lineDir.x, mid[1] - lineDir.y, mid[2] - lineDir.z};
        if (Float.isNaN(pA[0])) {
            return;
        }

        drawSegmentLabel(pA, pB, vertex, viewMatrix, projectionMatrix, GeometryUtils.formatAngle(v1, v2), pose, false);
    }

    /**
     * Draws the rectangle spanned by edge a-b and the parallel edge through c. u = p x (p x q)
     * points from line a-b toward c, and d is c's distance from that line, so a2 and b2 are a and
     * b moved by d along u. The offset is saved in perpendicularOffset for the next box tap. For
     * example, |a-b| = 1 and d = 0.5 give P = 3 and area 0.5.
     */
    public final void drawOffsetPlane(Pose pose, boolean flag, float[] viewMatrix, float[] projectionMatrix, float[] a, float[] b, float[] c) {
        Vector3 p = new Vector3(b[0] - a[0], b[1] - a[1], b[2] - a[2]);
        Vector3 q = new Vector3(a[0] - c[0], a[1] - c[1], a[2] - c[2]);
        Vector3 u = Vector3.cross(p, Vector3.cross(p, q)).normalized();
        double d = Vector3.cross(q, p).length() / p.length();
        Vector3 offset = u.scaled((float) d);
        perpendicularOffset = offset;
        float[] a2 = {a[0] + offset.x, a[1] + offset.y, a[2] + offset.z};
        float[] b2 = {b[0] + offset.x, b[1] + offset.y, b[2] + offset.z};
        drawTriangleFace(viewMatrix, projectionMatrix, a, b, b2);
        drawTriangleFace(viewMatrix, projectionMatrix, a, b2, a2);
        drawLabeledLine(pose, flag, a, b, b2, viewMatrix, projectionMatrix);
        drawMeasureLine(1, b, b2, viewMatrix, projectionMatrix, false, null, flag);
        drawMeasureLine(1, b2, a2, viewMatrix, projectionMatrix, false, null, flag);
        drawLabeledLine(pose, flag, a, a2, b, viewMatrix, projectionMatrix);
        this.pointRenderer.setGeometry(a, viewMatrix, projectionMatrix);
        this.pointRenderer.draw(1);
        this.pointRenderer.setGeometry(b, viewMatrix, projectionMatrix);
        this.pointRenderer.draw(1);
        this.pointRenderer.setGeometry(b2, viewMatrix, projectionMatrix);
        this.pointRenderer.draw(1);
        this.pointRenderer.setGeometry(a2, viewMatrix, projectionMatrix);
        this.pointRenderer.draw(1);
        String perimeterLabel = LabelFormatter.appendValue((p.length() + d) * 2.0, Theme.unitIndex, new StringBuilder("P = "));
        String areaLabel = GeometryUtils.formatArea(p.length() * d, Theme.unitIndex);
        // When d is at least 0.2 and not shorter than the edge, the labels run along the offset
        // side and end at a2. Otherwise they run 0.1 along the edge direction from a2, and for d
        // below 0.1 the last label argument changes from 11 to 10.
        if (!(d < 0.2) && !(p.length() > d)) {
            Vector3 step = offset.normalized().scaled(0.1f);
            float[] labelStart = {a2[0] - step.x, a2[1] - step.y, a2[2] - step.z};
            if (isFacingCamera(labelStart, a2, pose)) {
                pictureRenderer.updateLabel(getContext(), labelStart, a2, b, viewMatrix, projectionMatrix, perimeterLabel, 2, 6, 11, flag);
                pictureRenderer.draw();
                pictureRenderer.updateLabel(getContext(), labelStart, a2, b, viewMatrix, projectionMatrix, areaLabel, 2, 7, 11, flag);
                pictureRenderer.draw();
            }

        } else {
            Vector3 step = p.normalized().scaled(0.1f);
            float[] labelEnd = {a2[0] + step.x, a2[1] + step.y, a2[2] + step.z};
            if (isFacingCamera(a2, labelEnd, pose)) {
                pictureRenderer.updateLabel(getContext(), a2, labelEnd, a, viewMatrix, projectionMatrix, perimeterLabel, 2, 6, d < 0.1 ? 10 : 11, flag);
                pictureRenderer.draw();
                pictureRenderer.updateLabel(getContext(), a2, labelEnd, a, viewMatrix, projectionMatrix, areaLabel, 2, 7, d < 0.1 ? 10 : 11, flag);
                pictureRenderer.draw();
            }
        }

    }

    /**
     * Half the length of the cross product of two sides; (0,0,0), (1,0,0) and (0,1,0) give 0.5.
     * drawPolygons sums these for its fan triangles.
     */
    public static double triangleArea(float[] a, float[] b, float[] c) {
        Vector3 side1 = new Vector3(b[0] - a[0], b[1] - a[1], b[2] - a[2]);
        Vector3 side2 = new Vector3(c[0] - a[0], c[1] - a[1], c[2] - a[2]);
        return Vector3.cross(side1, side2).length() / 2f;
    }

    /**
     * Draws one label on segment p1-p2, but only when the segment faces the camera. Across this
     * file, labelType 6 carries P, 7 area, 8 volume and 9 height, which lets several labels share
     * one segment.
     */
    public final void drawTextLabel(int labelType, float[] p1, float[] p2, float[] viewMatrix, float[] projectionMatrix, String text, Pose pose, boolean flag) {
        if (p1 == null || p2 == null || !isFacingCamera(p1, p2, pose)) {
            return;
        }

        pictureRenderer.updateLabel(getContext(), p1, p2, null, viewMatrix, projectionMatrix, text, 2, labelType, 11, flag);
        pictureRenderer.draw();
    }

    /**
     * Fills one triangle in world coordinates with Theme.fillColor, alpha-blended. The MVP is
     * projection times view only, because the vertices are already world positions. A new 36-byte
     * direct buffer (9 floats) is allocated for each triangle, and blending stays enabled after
     * the draw.
     */
    public final void drawTriangleFace(float[] viewMatrix, float[] projectionMatrix, float[] v1, float[] v2, float[] v3) {
        if (v1 == null || v2 == null || v3 == null) {
            return;
        }

        TriangleRenderer triangle = this.triangleRenderer;
        Matrix.multiplyMM(triangle.mvpMatrix, 0, projectionMatrix, 0, viewMatrix, 0);
        triangle.vertices[0] = v1[0];
        triangle.vertices[1] = v1[1];
        triangle.vertices[2] = v1[2];
        triangle.vertices[3] = v2[0];
        triangle.vertices[4] = v2[1];
        triangle.vertices[5] = v2[2];
        triangle.vertices[6] = v3[0];
        triangle.vertices[7] = v3[1];
        triangle.vertices[8] = v3[2];
        ByteBuffer bb = ByteBuffer.allocateDirect(36);
        bb.order(ByteOrder.nativeOrder());
        triangle.vertexBuffer = bb.asFloatBuffer();
        triangle.vertexBuffer.put(triangle.vertices);
        ((Buffer) triangle.vertexBuffer).position(0);
        GlUtil.checkGlError("k", "Before draw");
        triangle.color = Theme.fillColor;
        GLES20.glUseProgram(triangle.program);
        GLES20.glEnableVertexAttribArray(triangle.positionHandle);
        // A stride of 12 bytes is three floats per vertex, matching the tightly packed vertices
        // array.
        GLES20.glVertexAttribPointer(triangle.positionHandle, 3, GLES20.GL_FLOAT, false, 12, triangle.vertexBuffer);
        GLES20.glUniform4fv(triangle.colorHandle, 1, triangle.color, 0);
        GLES20.glEnable(GLES20.GL_BLEND);
        GLES20.glBlendFunc(GLES20.GL_SRC_ALPHA, GLES20.GL_ONE_MINUS_SRC_ALPHA);
        GLES20.glUniformMatrix4fv(triangle.mvpMatrixHandle, 1, false, triangle.mvpMatrix, 0);
        GLES20.glDrawArrays(GLES20.GL_TRIANGLES, 0, 3);
        GLES20.glDisableVertexAttribArray(triangle.positionHandle);
    }

    /**
     * Labels a segment and passes an extra reference point to updateLabel, only when the segment
     * faces the camera. The remaining updateLabel arguments are fixed, and a null endpoint draws
     * nothing.
     */
    public final void drawSegmentLabel(float[] p1, float[] p2, float[] anchor, float[] viewMatrix, float[] projectionMatrix, String label, Pose pose, boolean flag) {
        if (p1 != null && p2 != null) {
            if (!isFacingCamera(p1, p2, pose)) {
                return;
            }

            pictureRenderer.updateLabel(getContext(), p1, p2, anchor, viewMatrix, projectionMatrix, label, 3, 6, 10, flag);
            pictureRenderer.draw();
        }
    }

    /**
     * The camera's forward direction, in world coordinates, and its dot product with the segment
     * midpoint must be positive. Both are measured from the camera.
     */
    public static boolean isFacingCamera(float[] p1, float[] p2, Pose pose) {
        if (pose == null || p1 == null || p2 == null) {
            return false;
        }

        // Example with the camera at the origin looking down -z: a midpoint at (0, 0, -1) gives 1
        // > 0 and counts as facing, while one at (0, 0, 1) gives -1. A midpoint level with the
        // camera's sideways plane gives 0 and counts as not facing.
        float[] camera = pose.getTranslation();
        float[] midpoint = {(p2[0] + p1[0]) / 2f - camera[0], (p2[1] + p1[1]) / 2f - camera[1], (p2[2] + p1[2]) / 2f - camera[2]};
        float[] direction = {0f, 0f, -1f, 0f};
        float[] poseMatrix = new float[16];
        pose.toMatrix(poseMatrix, 0);
        // Putting 0 in the w slot makes this a direction transform, so the translation of the pose
        // is left out.
        Matrix.multiplyMV(direction, 0, poseMatrix, 0, direction, 0);
        return midpoint[0] * direction[0] + midpoint[1] * direction[1] + midpoint[2] * direction[2] > 0f;
    }

    // Offset that moves planePoint along the plane normal towards where the camera ray points
    public static float[] computeOffsetPoint(float[] planePoint, float[] planeNormal, float[] cameraPosition, float[] targetPoint) {
        Vector3 v = new Vector3(planeNormal[0], planeNormal[1], planeNormal[2]);
        // v is flipped whenever it lies within 90 degrees of the camera-to-plane vector, so
        // afterwards it points from the plane toward the camera's side.
        if (GeometryUtils.angleBetween(v, new Vector3(-cameraPosition[0] + planePoint[0], -cameraPosition[1] + planePoint[1], -cameraPosition[2] + planePoint[2])) <= Math.PI / 2) {
            v = v.scaled(-1f);
        }

        float x = v.x;
        float y = v.y;
        float z = v.z;
        // planeOffset makes v . x + planeOffset zero on the plane, so d is the camera's distance
        // to the plane and foot is the camera's projection onto it.
        float planeOffset = -(planePoint[2] * z + (planePoint[1] * y + planePoint[0] * x));
        float d = Math.abs(cameraPosition[2] * z + (cameraPosition[1] * y + cameraPosition[0] * x) + planeOffset) / v.length();
        Vector3 dir = v.normalized().scaled(d);
        float[] foot = {cameraPosition[0] - dir.x, cameraPosition[1] - dir.y, cameraPosition[2] - dir.z};
        // angle is measured between the normal and the reversed view ray, so tan(angle) * d is how
        // far along the plane the ray travels from foot. finalLen is the ray's height above the
        // plane at planePoint's distance from foot. For example, d = 1 and 45 degrees give a reach
        // of 1, and with planePoint 0.5 from foot, finalLen = (1 - 0.5) / 1 = 0.5 toward the
        // camera.
        double angle = GeometryUtils.angleBetween(v, new Vector3(cameraPosition[0] - targetPoint[0], cameraPosition[1] - targetPoint[1], cameraPosition[2] - targetPoint[2]));
        double val = Math.tan(angle) * d;
        float dx = foot[0] - planePoint[0];
        float partial = MathUtils.addSquaredDifference(foot[1], planePoint[1], dx * dx);
        float finalLen = (float) ((val - Math.sqrt(MathUtils.addSquaredDifference(foot[2], planePoint[2], partial))) / Math.tan(angle));
        Vector3 outVec = v.normalized().scaled(finalLen);
        return new float[]{outVec.x, outVec.y, outVec.z};
    }

    public final void drawBoxPreview(float[] viewMatrix, float[] projectionMatrix, Pose pose, float[] p1, float[] p2, float[] p3, float[] p4, boolean flag) {
        planeAligned = true;
        Vector3 normal = Vector3.cross(new Vector3(p2[0] - p1[0], p2[1] - p1[1], p2[2] - p1[2]),
                new Vector3(p3[0] - p1[0], p3[1] - p1[1], p3[2] - p1[2]));
        float[] offset = computeOffsetPoint(p4, new float[]{normal.x, normal.y, normal.z}, pose.getTranslation(), getCameraOffsetPoint(pose));
        perpendicularDirection = new Vector3(offset[0], offset[1], offset[2]);
        drawBoxFaces(viewMatrix, projectionMatrix, pose, p1, p2, p3, p4,
                new float[]{p1[0] + offset[0], p1[1] + offset[1], p1[2] + offset[2]},
                new float[]{p2[0] + offset[0], p2[1] + offset[1], p2[2] + offset[2]},
                new float[]{p3[0] + offset[0], p3[1] + offset[1], p3[2] + offset[2]},
                new float[]{p4[0] + offset[0], p4[1] + offset[1], p4[2] + offset[2]}, flag);
        drawMeasureLine(13, p4,
                new float[]{p4[0] + perpendicularDirection.normalized().scaled(10.0F).x, p4[1] + perpendicularDirection.normalized().scaled(10.0F).y,
                        p4[2] + perpendicularDirection.normalized().scaled(10.0F).z}, viewMatrix, projectionMatrix, false, null, flag);
    }

    /**
     * Draws the rectangle on edge pA1-pB1 that reaches the line through pC1. unit = side x (side x
     * w) points away from pC1, so subtracting unit * dist moves the edge by dist toward pC1,
     * giving perp and perpB. For example, a side of 1 and dist 0.5 give P = 3 and area 0.5.
     */
    public final void drawSplitFaces(Pose pose, boolean flag, float[] viewMatrix, float[] projectionMatrix, float[] pA1, float[] pB1, float[] pC1) {
        Vector3 side = new Vector3(pB1[0] - pA1[0], pB1[1] - pA1[1], pB1[2] - pA1[2]);
        Vector3 unit = Vector3.cross(side, Vector3.cross(side, new Vector3(pC1[0] - pA1[0], pC1[1] - pA1[1], pC1[2] - pA1[2])).normalized()).normalized();
        float dist = (float) GeometryUtils.pointToLineDistance(pC1, pA1, pB1);
        Vector3 offset = unit.scaled(dist);
        float[] perp = {pA1[0] - offset.x, pA1[1] - offset.y, pA1[2] - offset.z};
        float[] perpB = {pB1[0] - offset.x, pB1[1] - offset.y, pB1[2] - offset.z};
        drawTriangleFace(viewMatrix, projectionMatrix, pA1, pB1, perp);
        drawTriangleFace(viewMatrix, projectionMatrix, perpB, pB1, perp);
        this.pointRenderer.setGeometry(pA1, viewMatrix, projectionMatrix);
        this.pointRenderer.draw(1);
        this.pointRenderer.setGeometry(pB1, viewMatrix, projectionMatrix);
        this.pointRenderer.draw(1);
        drawLabeledLine(pose, flag, pA1, pB1, perpB, viewMatrix, projectionMatrix);
        drawLabeledLine(pose, flag, pA1, perp, pB1, viewMatrix, projectionMatrix);
        drawMeasureLine(1, pB1, perpB, viewMatrix, projectionMatrix, false, null, flag);
        drawMeasureLine(1, perpB, perp, viewMatrix, projectionMatrix, false, null, flag);
        this.pointRenderer.setGeometry(perp, viewMatrix, projectionMatrix);
        this.pointRenderer.draw(1);
        this.pointRenderer.setGeometry(perpB, viewMatrix, projectionMatrix);
        this.pointRenderer.draw(1);
        float[] label1 = perp;
        float[] label2;
        int labelPos;
        // When dist is at least 0.3 and not shorter than the side, the labels start 0.3 back
        // toward the edge from perpB and use pA1 as the reference point. Otherwise they start 0.3
        // back along the side when it is longer than 0.3 (else at perp), use pB1, and switch the
        // last label argument to 10 when dist is 0.15 or less.
        if (!(dist < 0.3) && !(side.length() > dist)) {
            Vector3 dv = unit.normalized().scaled(0.3f);
            label1 = new float[]{perpB[0] + dv.x, perpB[1] + dv.y, perpB[2] + dv.z};
            label2 = pA1;
            labelPos = 1;
        } else {
            if (side.length() > 0.3) {
                Vector3 dv = side.normalized().scaled(0.3f);
                label1 = new float[]{perpB[0] - dv.x, perpB[1] - dv.y, perpB[2] - dv.z};
            }

            label2 = pB1;
            labelPos = dist > 0.15 ? 1 : 0;
        }

        if (isFacingCamera(label1, perpB, pose)) {
            String perimeterStr = LabelFormatter.appendValue((side.length() + dist) * 2.0F, Theme.unitIndex, new StringBuilder("P = "));
            this.pictureRenderer.updateLabel(getContext(), label1, perpB, label2, viewMatrix, projectionMatrix, perimeterStr, 2, 6, labelPos != 0 ? 11 : 10, flag);
            this.pictureRenderer.draw();
            String surfStr = GeometryUtils.formatArea(side.length() * dist, Theme.unitIndex);
            this.pictureRenderer.updateLabel(getContext(), label1, perpB, label2, viewMatrix, projectionMatrix, surfStr, 2, 7, labelPos != 0 ? 11 : 10, flag);
            this.pictureRenderer.draw();
        }

    }

    /**
     * Draws a box from base corners a, b, c, d in ring order and top corners e to h above them.
     * The base and top are each filled with two triangles, edge a-b and one side get length
     * labels, and the P, base area, volume and height labels go near h. For example, |a-b| 1,
     * |a-d| 0.5 and |a-e| 0.4 give P = 3, area 0.5 and volume 0.2.
     */
    public final void drawBoxFaces(float[] viewMatrix, float[] projectionMatrix, Pose pose, float[] a, float[] b, float[] c, float[] d, float[] e, float[] f, float[] g, float[] h, boolean flag) {
        this.pointRenderer.setGeometry(a, viewMatrix, projectionMatrix);
        this.pointRenderer.draw(1);
        this.pointRenderer.setGeometry(b, viewMatrix, projectionMatrix);
        this.pointRenderer.draw(1);
        this.pointRenderer.setGeometry(c, viewMatrix, projectionMatrix);
        this.pointRenderer.draw(1);
        this.pointRenderer.setGeometry(d, viewMatrix, projectionMatrix);
        this.pointRenderer.draw(1);
        drawLabeledLine(pose, flag, a, b, c, viewMatrix, projectionMatrix);
        Vector3 toA = new Vector3(a[0] - pose.tx(), a[1] - pose.ty(), a[2] - pose.tz());
        Vector3 toB = new Vector3(b[0] - pose.tx(), b[1] - pose.ty(), b[2] - pose.tz());
        float[] labelStart;
        // Label the side edge closest to the camera
        if (toA.length() < toB.length()) {
            drawLabeledLine(pose, flag, a, d, b, viewMatrix, projectionMatrix);
            labelStart = e;
            drawMeasureLine(1, b, c, viewMatrix, projectionMatrix, false, null, flag);
        } else {
            labelStart = e;
            drawLabeledLine(pose, flag, b, c, d, viewMatrix, projectionMatrix);
            drawMeasureLine(1, a, d, viewMatrix, projectionMatrix, false, null, flag);
        }
        // Vertical edges use a separate line type from the base and top edges.
        drawMeasureLine(14, a, e, viewMatrix, projectionMatrix, false, null, flag);
        drawMeasureLine(14, b, f, viewMatrix, projectionMatrix, false, null, flag);
        drawMeasureLine(1, c, d, viewMatrix, projectionMatrix, false, null, flag);
        drawMeasureLine(14, c, g, viewMatrix, projectionMatrix, false, null, flag);
        drawMeasureLine(14, d, h, viewMatrix, projectionMatrix, false, null, flag);
        drawMeasureLine(1, e, f, viewMatrix, projectionMatrix, false, null, flag);
        drawMeasureLine(1, f, g, viewMatrix, projectionMatrix, false, null, flag);
        drawMeasureLine(1, g, h, viewMatrix, projectionMatrix, false, null, flag);
        drawMeasureLine(1, e, h, viewMatrix, projectionMatrix, false, null, flag);
        this.pointRenderer.setGeometry(e, viewMatrix, projectionMatrix);
        this.pointRenderer.draw(1);
        this.pointRenderer.setGeometry(f, viewMatrix, projectionMatrix);
        this.pointRenderer.draw(1);
        this.pointRenderer.setGeometry(g, viewMatrix, projectionMatrix);
        this.pointRenderer.draw(1);
        this.pointRenderer.setGeometry(h, viewMatrix, projectionMatrix);
        this.pointRenderer.draw(1);
        drawTriangleFace(viewMatrix, projectionMatrix, a, b, c);
        drawTriangleFace(viewMatrix, projectionMatrix, a, c, d);
        drawTriangleFace(viewMatrix, projectionMatrix, g, f, e);
        drawTriangleFace(viewMatrix, projectionMatrix, g, e, h);
        float lengthDx = a[0] - b[0];
        float lengthPartial = MathUtils.addSquaredDifference(a[1], b[1], lengthDx * lengthDx);
        double length = Math.sqrt(MathUtils.addSquaredDifference(a[2], b[2], lengthPartial));
        float widthDx = a[0] - d[0];
        float widthPartial = MathUtils.addSquaredDifference(a[1], d[1], widthDx * widthDx);
        double width = Math.sqrt(MathUtils.addSquaredDifference(a[2], d[2], widthPartial));
        float heightDx = a[0] - e[0];
        float heightPartial = MathUtils.addSquaredDifference(a[1], e[1], heightDx * heightDx);
        double height = Math.sqrt(MathUtils.addSquaredDifference(a[2], e[2], heightPartial));
        double baseArea = length * width;
        double perimeter = (length + width) * 2.0;
        double volume = baseArea * height;
        // For wide bases (width at least 0.3 and not shorter than length), the labels run from
        // labelStart toward h, with labelStart pulled 0.2 back along a-d when length exceeds 0.25.
        // Otherwise they run from h 0.2 along a-b, or to g for short lengths, and the last
        // argument drops to 10 when width is below 0.15.
        if (!(width < 0.3) && !(length > width)) {
            if (length > 0.25) {
                Vector3 shift = new Vector3(d[0] - a[0], d[1] - a[1], d[2] - a[2]).normalized().scaled(0.2F);
                labelStart = new float[]{h[0] - shift.x, h[1] - shift.y, h[2] - shift.z};
            }
            if (isFacingCamera(labelStart, d, pose)) {
                pictureRenderer.updateLabel(getContext(), labelStart, h, f, viewMatrix, projectionMatrix, LabelFormatter.appendValue(perimeter, Theme.unitIndex, new StringBuilder("P = ")), 2, 6, 11, flag);
                pictureRenderer.draw();
                pictureRenderer.updateLabel(getContext(), labelStart, h, f, viewMatrix, projectionMatrix, GeometryUtils.formatArea(baseArea, Theme.unitIndex), 2, 7, 11, flag);
                pictureRenderer.draw();
                pictureRenderer.updateLabel(getContext(), labelStart, h, f, viewMatrix, projectionMatrix, GeometryUtils.formatVolume(volume, Theme.unitIndex), 2, 8, 11, flag);
                pictureRenderer.draw();
                pictureRenderer.updateLabel(getContext(), labelStart, h, f, viewMatrix, projectionMatrix, LabelFormatter.appendValue(height, Theme.unitIndex, new StringBuilder("H = ")), 2, 9, 11, flag);
                pictureRenderer.draw();
            }
        } else {
            float[] labelEnd;
            if (length > 0.25) {
                Vector3 shift = new Vector3(b[0] - a[0], b[1] - a[1], b[2] - a[2]).normalized().scaled(0.2F);
                labelEnd = new float[]{h[0] + shift.x, h[1] + shift.y, h[2] + shift.z};
            } else {
                labelEnd = g;
            }
            if (isFacingCamera(h, labelEnd, pose)) {
                pictureRenderer.updateLabel(getContext(), h, labelEnd, e, viewMatrix, projectionMatrix, LabelFormatter.appendValue(perimeter, Theme.unitIndex, new StringBuilder("P = ")), 2, 6, width < 0.15 ? 10 : 11, flag);
                pictureRenderer.draw();
                pictureRenderer.updateLabel(getContext(), h, labelEnd, e, viewMatrix, projectionMatrix, GeometryUtils.formatArea(baseArea, Theme.unitIndex), 2, 7, width < 0.15 ? 10 : 11, flag);
                pictureRenderer.draw();
                pictureRenderer.updateLabel(getContext(), h, labelEnd, e, viewMatrix, projectionMatrix, GeometryUtils.formatVolume(volume, Theme.unitIndex), 2, 8, width < 0.15 ? 10 : 11, flag);
                pictureRenderer.draw();
                pictureRenderer.updateLabel(getContext(), h, labelEnd, e, viewMatrix, projectionMatrix, LabelFormatter.appendValue(height, Theme.unitIndex, new StringBuilder("H = ")), 2, 9, width < 0.15 ? 10 : 11, flag);
                pictureRenderer.draw();
            }
        }
    }

    /**
     * Cylinder extrusion preview once the base circle is fixed: a is the first point, b the edge
     * point and c the plane centre. The offset at b toward the aim target lifts a copy of the
     * circle, which is drawn with auxiliary renderers 1 and 2. planeAligned freezes the cursor,
     * and perpendicularDirection is kept for the next tap.
     */
    public final void drawCylinderPreview(Pose pose, boolean flag, float[] viewMatrix, float[] projectionMatrix, float[] a, float[] b, float[] c) {
        planeAligned = true;
        Vector3 normal = Vector3.cross(new Vector3(b[0] - a[0], b[1] - a[1], b[2] - a[2]),
                new Vector3(c[0] - a[0], c[1] - a[1], c[2] - a[2])).normalized();
        float[] cameraPosition = pose.getTranslation();
        float[] targetPoint = getCameraOffsetPoint(pose);
        float[] offset = computeOffsetPoint(b, new float[]{normal.x, normal.y, normal.z}, cameraPosition, targetPoint);
        perpendicularDirection = new Vector3(offset[0], offset[1], offset[2]);
        drawPrismFaces(viewMatrix, projectionMatrix, pose, a, b, c,
                new float[]{a[0] + offset[0], a[1] + offset[1], a[2] + offset[2]},
                new float[]{b[0] + offset[0], b[1] + offset[1], b[2] + offset[2]},
                new float[]{c[0] + offset[0], c[1] + offset[1], c[2] + offset[2]}, 1, flag);
        drawMeasureLine(13, b,
                new float[]{b[0] + perpendicularDirection.normalized().scaled(10.0F).x, b[1] + perpendicularDirection.normalized().scaled(10.0F).y,
                        b[2] + perpendicularDirection.normalized().scaled(10.0F).z}, viewMatrix, projectionMatrix, false, null, flag);
    }

    /**
     * Draws a cylinder between base circle (a, b, c) and top circle (d, e, f). It draws side lines
     * at seven further eighth-turn steps around both circles plus the b-e line, the two circles
     * with renderers rendererIndex and rendererIndex + 1, and the P, area, volume and height
     * labels. Only the top circle draws its measuring segment.
     */
    public final void drawPrismFaces(float[] viewMatrix, float[] projectionMatrix, Pose pose, float[] a, float[] b, float[] c, float[] d, float[] e, float[] f, int rendererIndex, boolean flag) {
        // Side lines between the two circles
        for (int step = 1; step < 8; step++) {
            drawMeasureLine(14, rotateVertex(a, b, c, step), rotateVertex(d, e, f, step), viewMatrix, projectionMatrix, false, null, flag);
        }
        this.pointRenderer.setGeometry(d, viewMatrix, projectionMatrix);
        this.pointRenderer.draw(1);
        drawMeasureLine(14, b, e, viewMatrix, projectionMatrix, false, null, flag);
        if (Theme.circleInputMode == 1) {
            // In input mode 1, a and d are the centres. Reflecting b and e through them gives the
            // diameter ends that drawCircle expects as its first points.
            float[] bottomStart = {a[0] * 2.0F - b[0], a[1] * 2.0F - b[1], a[2] * 2.0F - b[2]};
            float[] topStart = {d[0] * 2.0F - e[0], d[1] * 2.0F - e[1], d[2] * 2.0F - e[2]};
            drawCircle(viewMatrix, projectionMatrix, pose, bottomStart, b, c, auxCircleRenderers.get(rendererIndex), false, false, flag);
            drawCircle(viewMatrix, projectionMatrix, pose, topStart, e, f, auxCircleRenderers.get(rendererIndex + 1), false, true, flag);
        } else {
            drawCircle(viewMatrix, projectionMatrix, pose, a, b, c, auxCircleRenderers.get(rendererIndex), false, false, flag);
            drawCircle(viewMatrix, projectionMatrix, pose, d, e, f, auxCircleRenderers.get(rendererIndex + 1), false, true, flag);
        }
        // Radius comes from the top circle, and height from the distance between the two circles'
        // first points. Radius 0.1 and height 0.5 give area pi * 0.01 = 0.0314 and volume 0.0157.
        // In input mode 1 the labels span the full top diameter, from d - radius to e.
        Vector3 radius = new Vector3(e[0] - d[0], e[1] - d[1], e[2] - d[2]);
        float[] labelStart = Theme.circleInputMode == 1 ? new float[]{d[0] - radius.x, d[1] - radius.y, d[2] - radius.z} : d;
        double circumference = radius.length() * 2 * Math.PI;
        double circleArea = radius.length() * Math.PI * radius.length();
        float dx = a[0] - d[0];
        float partial = MathUtils.addSquaredDifference(a[1], d[1], dx * dx);
        double height = Math.sqrt(MathUtils.addSquaredDifference(a[2], d[2], partial));
        double volume = circleArea * height;
        if (radius.length() < 0.1) {
            Vector3 dirOff = radius.normalized().scaled(0.1F);
            float[] labelEnd = {e[0] + dirOff.x, e[1] + dirOff.y, e[2] + dirOff.z};
            drawTextLabel(6, e, labelEnd, viewMatrix, projectionMatrix, LabelFormatter.appendValue(circumference, Theme.unitIndex, new StringBuilder("P = ")), pose, flag);
            drawTextLabel(7, e, labelEnd, viewMatrix, projectionMatrix, GeometryUtils.formatArea(circleArea, Theme.unitIndex), pose, flag);
            drawTextLabel(8, e, labelEnd, viewMatrix, projectionMatrix, GeometryUtils.formatVolume(volume, Theme.unitIndex), pose, flag);
            drawTextLabel(9, e, labelEnd, viewMatrix, projectionMatrix, LabelFormatter.appendValue(height, Theme.unitIndex, new StringBuilder("H = ")), pose, flag);
        } else {
            drawTextLabel(6, labelStart, e, viewMatrix, projectionMatrix, LabelFormatter.appendValue(circumference, Theme.unitIndex, new StringBuilder("P = ")), pose, flag);
            drawTextLabel(7, labelStart, e, viewMatrix, projectionMatrix, GeometryUtils.formatArea(circleArea, Theme.unitIndex), pose, flag);
            drawTextLabel(8, labelStart, e, viewMatrix, projectionMatrix, GeometryUtils.formatVolume(volume, Theme.unitIndex), pose, flag);
            drawTextLabel(9, labelStart, e, viewMatrix, projectionMatrix, LabelFormatter.appendValue(height, Theme.unitIndex, new StringBuilder("H = ")), pose, flag);
        }
    }

    /**
     * For a horizontal start point, checks whether the view ray passes within 0.09 of the vertical
     * through that point. If so, it measures a height along that vertical instead of the plain
     * distance to the cursor. Every other case clears planeAligned and draws the labelled line to
     * the cursor.
     */
    public final void drawVerticalLine(AnchorRecord record, float[] viewMatrix, float[] projectionMatrix, Pose pose) {
        if (record.horizontal) {
            float[] up = {0.0F, 1.0F, 0.0F};
            float[] target = getCameraOffsetPoint(pose);
            float[] viewDir = {target[0] - pose.getTranslation()[0], target[1] - pose.getTranslation()[1],
                    target[2] - pose.getTranslation()[2]};
            float[] start = record.points;
            float[] cam = pose.getTranslation();
            Vector3 toCamera = new Vector3(cam[0] - start[0], cam[1] - start[1], cam[2] - start[2]);
            // planeNormal is normal to the vertical plane that holds the view ray, and the point's
            // distance from that plane is how far the ray passes from the vertical line. When the
            // camera looks straight up or down, the normal vanishes and the distance to the view
            // line itself is used instead.
            Vector3 planeNormal = Vector3.cross(new Vector3(up[0], up[1], up[2]), new Vector3(viewDir[0], viewDir[1], viewDir[2]));
            double distance = planeNormal.length() < 0.0001
                    ? GeometryUtils.pointToLineDistance(start, cam,
                    new float[]{cam[0] + viewDir[0], cam[1] + viewDir[1], cam[2] + viewDir[2]})
                    : Math.abs(Vector3.dot(planeNormal, toCamera)) / planeNormal.length();
            double threshold = snapThreshold;
            // The view ray passes close to the vertical through the start point: measure height
            if (distance < 3.0 * threshold) {
                planeAligned = true;
                float[] top = record.points;
                float[] camPos = pose.getTranslation();
                // The top is where the view ray crosses the vertical. With the camera 1 above the
                // start and 1 away horizontally, looking 30 degrees below level, lookAngle is 60
                // degrees, reach = tan(60) * 1 = 1.732, and rise = (1.732 - 1) / 1.732 = 0.423.
                // When the ray points below the start point, the top stays at the start.
                float heightDiff = Math.abs(camPos[1] - top[1]);
                float[] below = {camPos[0], camPos[1] - heightDiff, camPos[2]};
                Vector3 lookDir = new Vector3(-viewDir[0], -viewDir[1], -viewDir[2]);
                Vector3 toPoint = new Vector3(camPos[0] - top[0], camPos[1] - top[1], camPos[2] - top[2]);
                double lookAngle = GeometryUtils.angleBetween(Vector3.up(), lookDir);
                if (!(lookAngle < GeometryUtils.angleBetween(Vector3.up(), toPoint) - 1e-05)) {
                    double reach = Math.tan(lookAngle) * heightDiff;
                    float dx = below[0] - top[0];
                    float partial = MathUtils.addSquaredDifference(below[1], top[1], dx * dx);
                    float rise = (float) ((reach - Math.sqrt(MathUtils.addSquaredDifference(below[2], top[2], partial))) / Math.tan(lookAngle));
                    top = new float[]{top[0], top[1] + rise, top[2]};
                }
                snapPosition = top;
                float[] base = record.points;
                double dx = base[0] - top[0];
                double dy = base[1] - top[1];
                double dz = base[2] - top[2];
                // A height greater than 0.03 is drawn to snapPosition with its label. A shorter
                // one falls back to the line to the cursor and frees the cursor.
                if (Math.sqrt(dz * dz + (dy * dy + dx * dx)) > threshold) {
                    this.pointRenderer.setGeometry(snapPosition, viewMatrix, projectionMatrix);
                    this.pointRenderer.draw(0);
                    drawMeasureLine(0, record.points, snapPosition, viewMatrix, projectionMatrix, true, pose, false);
                } else {
                    planeAligned = false;
                    drawMeasureLine(0, record.points, anchor.getPose().getTranslation(), viewMatrix, projectionMatrix, true, pose, false);
                }
                // The upward guide ray, 10 units long, shows the vertical being measured.
                float[] rayStart = record.points;
                Vector3 upRay = Vector3.up().scaled(10.0F);
                float[] rayEnd = {rayStart[0] + upRay.x, rayStart[1] + upRay.y, rayStart[2] + upRay.z};
                lineRenderer.updateLine(viewMatrix, projectionMatrix, rayStart, rayEnd);
                lineRenderer.draw(13);
            } else {
                planeAligned = false;
                drawMeasureLine(0, record.points, anchor.getPose().getTranslation(), viewMatrix, projectionMatrix, true, pose, false);
            }
        } else {
            planeAligned = false;
            drawMeasureLine(0, record.points, anchor.getPose().getTranslation(), viewMatrix, projectionMatrix, true, pose, false);
        }

    }

    /**
     * Draws a segment with the given line type and, when showLabel is set, its length label,
     * provided the segment faces the camera. A null endpoint draws nothing.
     */
    public final void drawMeasureLine(int lineType, float[] p1, float[] p2, float[] viewMatrix, float[] projectionMatrix, boolean showLabel, Pose pose, boolean bold) {
        if (p1 == null || p2 == null) {
            return;
        }

        this.lineRenderer.updateLine(viewMatrix, projectionMatrix, p1, p2);
        this.lineRenderer.draw(lineType);
        if (!showLabel) {
            return;
        }

        String label = GeometryUtils.formatLength(new Vector3(p1[0] - p2[0], p1[1] - p2[1], p1[2] - p2[2]).length(), Theme.unitIndex);
        if (isFacingCamera(p1, p2, pose)) {
            this.pictureRenderer.updateLabel(getContext(), p1, p2, null, viewMatrix, projectionMatrix, label, 3, 5, 11, bold);
            this.pictureRenderer.draw();
        }
    }

    /**
     * Draws a solid segment labelled with its length, passing the extra reference point on to
     * drawSegmentLabel.
     */
    public final void drawLabeledLine(Pose pose, boolean bold, float[] p1, float[] p2, float[] anchor, float[] viewMatrix, float[] projectionMatrix) {
        if (p1 == null || p2 == null) {
            return;
        }

        this.lineRenderer.updateLine(viewMatrix, projectionMatrix, p1, p2);
        this.lineRenderer.draw(1);
        drawSegmentLabel(p1, p2, anchor, viewMatrix, projectionMatrix,
                GeometryUtils.formatLength(new Vector3(p1[0] - p2[0], p1[1] - p2[1], p1[2] - p2[2]).length(), Theme.unitIndex), pose, bold);
    }

    /**
     * Draws each finished distance, found as a kind-0 record directly followed by a kind-1 record.
     */
    public final void drawDistances(float[] viewMatrix, float[] projectionMatrix, Pose pose) {
        for (int index = 0; index < anchors.size() - 1; index++) {
            if (anchors.get(index).isDistance() && anchors.get(index).kind == 0) {
                if (anchors.get(index + 1).isDistance() && anchors.get(index + 1).kind == 1) {
                    float[] p1 = anchors.get(index).points;
                    float[] p2 = anchors.get(index + 1).points;
                    this.pointRenderer.setGeometry(anchors.get(index).points, viewMatrix, projectionMatrix);
                    this.pointRenderer.draw(1);
                    drawMeasureLine(1, p1, p2, viewMatrix, projectionMatrix, true, pose, false);
                    this.pointRenderer.setGeometry(anchors.get(index + 1).points, viewMatrix, projectionMatrix);
                    this.pointRenderer.draw(1);
                }
            }
        }
    }

    /**
     * Runs only while planeAligned is false. Besides choosing the anchor, it draws the cursor
     * sprite and tells the UI whether a plane lies under the touch.
     */
    public final void updateHitAnchor(Frame frame, float[] viewMatrix, float[] projectionMatrix) {
        // Hit-tests at the stored touch position. The first plane hit inside its polygon, the
        // nearest, makes the new anchor, and the anchor it replaces is detached.
        Iterator<HitResult> iterator = frame.hitTest(motionEvent).iterator();
        Anchor hitAnchor = null;
        while (iterator.hasNext()) {
            HitResult hit = iterator.next();
            Trackable trackable = hit.getTrackable();
            if (trackable instanceof Plane) {
                Plane hitPlane = (Plane) trackable;
                // Only hits inside the detected plane's polygon count; other trackables and hits
                // outside the polygon are skipped.
                if (hitPlane.isPoseInPolygon(hit.getHitPose())) {
                    plane = hitPlane;
                    try {
                        if (this.anchor != null) {
                            this.anchor.detach();
                        }
                        hitAnchor = hit.createAnchor();
                        this.anchor = hitAnchor;
                        // The camera offset is refreshed only on a new hit, so the previews aim
                        // relative to the direction of the last hit.
                        updateCameraOffset(frame, hitAnchor.getPose().getTranslation());
                        break;
                    } catch (Exception ignored) {
                        // If anchor creation fails, the cursor is cleared and the search goes on
                        // with the next hit; the old anchor has already been detached.
                        this.anchor = null;
                        hitAnchor = null;
                    }
                }
            }
        }

        // The sprite is skipped while the box extrusion preview (box kind 3 last) is active and
        // while pendingRedraw is set; the anchor itself is still kept.
        if (hitAnchor != null) {
            if ((anchors == null || anchors.isEmpty() || !((AnchorRecord) SwitchAdapter.getFromEnd(1, anchors)).isBox() || ((AnchorRecord) SwitchAdapter.getFromEnd(1, anchors)).kind != 3) && !pendingRedraw) {
                Sprite sprite = pointPlaneRenderer;
                Pose cameraPose = frame.getCamera().getPose();
                float[] modelMatrix = new float[16];
                hitAnchor.getPose().toMatrix(modelMatrix, 0);
                snap:
                if (sticking) {
                    synchronized (anchors) {
                        // Snap the cursor onto an existing point close to the view ray
                        for (AnchorRecord record : anchors) {
                            // Candidates are all distance and path points plus polygon start
                            // points. A point qualifies when GeometryUtils.pointToLineDistance
                            // puts it within 0.03 of the camera-to-hit line, and the first match
                            // in list order wins.
                            if ((record.isDistance() || record.isPath() || record.isPolygon() && record.kind == 0) && GeometryUtils.pointToLineDistance(record.points, cameraPose.getTranslation(), hitAnchor.getPose().getTranslation()) < snapThreshold) {
                                // The cursor moves onto the existing point with the hit's rotation
                                // and becomes the anchor that taps use, so a new point coincides
                                // with the old one. The unsnapped hit anchor is detached.
                                Anchor snapped = this.anchor = plane.createAnchor(new Pose(record.points, hitAnchor.getPose().getRotationQuaternion()));
                                hitAnchor.detach();
                                modelMatrix = new float[16];
                                snapped.getPose().toMatrix(modelMatrix, 0);
                                try {
                                    if (vibrateAllowed) {
                                        Vibrator vibrator = (Vibrator) getContext().getSystemService(Context.VIBRATOR_SERVICE);
                                        // The vibration effect is only played on API 26 and later;
                                        // earlier versions skip the tick but still clear the flag.
                                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                                            vibrator.vibrate(VibrationHelper.tickEffect());
                                        }

                                        vibrateAllowed = false;
                                    }
                                } catch (Exception ignored) {
                                }

                                // Leaving the labelled block skips the reset below, so
                                // vibrateAllowed stays false while the cursor remains snapped.
                                break snap;
                            }
                        }
                    }
                    vibrateAllowed = true;
                }

                // The sprite MVP is projection * view * model, with model taken from the anchor
                // pose, so the marker follows the anchor's position and rotation.
                Matrix.setIdentityM(sprite.modelMatrix, 0);
                Matrix.multiplyMM(sprite.modelMatrix, 0, viewMatrix, 0, modelMatrix, 0);
                Matrix.multiplyMM(sprite.modelMatrix, 0, projectionMatrix, 0, sprite.modelMatrix, 0);

                // 72 bytes hold 18 floats (six vertices of three coordinates), and 48 bytes hold
                // six pairs of texture coordinates, matching the six-vertex draw below.
                ByteBuffer vBuf = ByteBuffer.allocateDirect(72);
                vBuf.order(ByteOrder.nativeOrder());
                sprite.vertexBuffer = vBuf.asFloatBuffer();
                sprite.vertexBuffer.put(Sprite.QUAD_VERTICES);
                ((Buffer) sprite.vertexBuffer).position(0);

                ByteBuffer tBuf = ByteBuffer.allocateDirect(48);
                tBuf.order(ByteOrder.nativeOrder());
                sprite.texCoordBuffer = tBuf.asFloatBuffer();
                sprite.texCoordBuffer.put(Sprite.QUAD_TEX_COORDS);
                ((Buffer) sprite.texCoordBuffer).position(0);

                GLES20.glActiveTexture(GLES20.GL_TEXTURE0);
                GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, sprite.textureIds[0]);
                // The bitmap is uploaded and mipmapped again on every call, before the draw.
                GLUtils.texImage2D(GLES20.GL_TEXTURE_2D, 0, sprite.bitmap, 0);
                GLES20.glGenerateMipmap(GLES20.GL_TEXTURE_2D);
                GlUtil.checkGlError("g", "upData Error");

                GLES20.glUseProgram(sprite.program);
                GLES20.glUniformMatrix4fv(sprite.mvpHandle, 1, false, sprite.modelMatrix, 0);
                GLES20.glVertexAttribPointer(sprite.positionAttrib, 3, GLES20.GL_FLOAT, false, 0, sprite.vertexBuffer);
                GLES20.glVertexAttribPointer(sprite.texCoordAttrib, 2, GLES20.GL_FLOAT, false, 0, sprite.texCoordBuffer);
                GLES20.glEnableVertexAttribArray(sprite.positionAttrib);
                GLES20.glEnableVertexAttribArray(sprite.texCoordAttrib);
                GLES20.glEnable(GLES20.GL_BLEND);
                // Depth writes are turned off for the blended marker and are not turned back on in
                // this method.
                GLES20.glDepthMask(false);
                GLES20.glBlendFunc(GLES20.GL_SRC_ALPHA, GLES20.GL_ONE_MINUS_SRC_ALPHA);
                GLES20.glDrawArrays(GLES20.GL_TRIANGLES, 0, 6);
                GLES20.glDisableVertexAttribArray(sprite.positionAttrib);
                GLES20.glDisableVertexAttribArray(sprite.texCoordAttrib);
                GLES20.glDisable(GLES20.GL_BLEND);
                GlUtil.checkGlError("g", "onDraw Error");
            }
        }

        // The UI task receives true only when no plane was hit and planeAligned is false.
        hasAnchor = hitAnchor != null;
        if (hitAnchor == null) {
            boolean showHint = !planeAligned;
            Activity activity = (ArRulerActivity) callback;
            activity.runOnUiThread(new ArRulerUpdateTask(0, activity, showHint));

        } else {
            Activity activity = (ArRulerActivity) callback;
            activity.runOnUiThread(new ArRulerUpdateTask(0, activity, false));

        }

    }

    /**
     * Walks polygon records in pairs. A kind-0 start seeds the perimeter with its first edge, and
     * each -1 to -1 edge adds to it. The -1 to 1 edge ends the polygon: it adds the closing edge,
     * fills a fan of triangles from the start and labels P and area. For example, unit-square
     * corners with kinds 0, -1, -1, 1 give P = 4 and area 0.5 + 0.5 = 1.
     */
    public final void drawPolygons(float[] viewMatrix, float[] projectionMatrix, Pose pose) {
        float[] start = null;
        double perimeter = 0.0;
        for (int index = 0; index < anchors.size() - 1; index++) {
            if (anchors.get(index).isPolygon()) {
                int next = index + 1;
                if (anchors.get(next).isPolygon()) {
                    if (anchors.get(index).kind == 0) {
                        start = anchors.get(index).points;
                        float[] second = anchors.get(next).points;
                        perimeter = new Vector3(start[0] - second[0], start[1] - second[1], start[2] - second[2]).length();
                        this.pointRenderer.setGeometry(start, viewMatrix, projectionMatrix);
                        this.pointRenderer.draw(1);
                        this.pointRenderer.setGeometry(second, viewMatrix, projectionMatrix);
                        this.pointRenderer.draw(1);
                        drawMeasureLine(1, start, second, viewMatrix, projectionMatrix, true, pose, anchors.get(index).flag);
                    }
                    if (anchors.get(index).kind == -1 && anchors.get(next).kind == -1) {
                        float[] from = anchors.get(index).points;
                        float[] to = anchors.get(next).points;
                        perimeter += (double) new Vector3(from[0] - to[0], from[1] - to[1], from[2] - to[2]).length();
                        drawMeasureLine(1, from, to, viewMatrix, projectionMatrix, true, pose, anchors.get(index).flag);
                        this.pointRenderer.setGeometry(to, viewMatrix, projectionMatrix);
                        this.pointRenderer.draw(1);
                    }
                    if (anchors.get(index).kind == -1 && anchors.get(next).kind == 1) {
                        float[] from = anchors.get(index).points;
                        float[] to = anchors.get(next).points;
                        perimeter += (double) new Vector3(from[0] - to[0], from[1] - to[1], from[2] - to[2]).length();
                        drawMeasureLine(1, from, to, viewMatrix, projectionMatrix, true, pose, anchors.get(index).flag);
                        this.pointRenderer.setGeometry(to, viewMatrix, projectionMatrix);
                        this.pointRenderer.draw(1);
                        if (start != null) {
                            Vector3 closing = new Vector3(start[0] - to[0], start[1] - to[1], start[2] - to[2]);
                            // A closing edge of 0.002 or less means the last point lies on the
                            // start, so no closing edge is added or drawn, and the labels go on
                            // the last edge instead.
                            if (closing.length() > 0.002F) {
                                perimeter += (double) closing.length();
                                double area = 0.0;
                                // Fan-triangulate the polygon from its first point
                                for (; next > 0 && anchors.get(next).isPolygon(); next--) {
                                    int previous = next - 1;
                                    if (!anchors.get(previous).isPolygon() || anchors.get(previous).isPolygon() && anchors.get(previous).kind == 0) {
                                        break;
                                    }
                                    drawTriangleFace(viewMatrix, projectionMatrix, start, anchors.get(previous).points, anchors.get(next).points);
                                    area = triangleArea(start, anchors.get(previous).points, anchors.get(next).points) + area;
                                }
                                drawMeasureLine(1, to, start, viewMatrix, projectionMatrix, true, pose, anchors.get(index).flag);
                                drawTextLabel(6, to, start, viewMatrix, projectionMatrix, LabelFormatter.appendValue(perimeter, Theme.unitIndex, new StringBuilder("P = ")), pose, anchors.get(index).flag);
                                drawTextLabel(7, to, start, viewMatrix, projectionMatrix, GeometryUtils.formatArea(area, Theme.unitIndex), pose, anchors.get(index).flag);
                                continue;
                            }
                            double area = 0.0;
                            // Builds the same fan, but walks back from the point before the end,
                            // since here the end coincides with the start.
                            for (int cursor = index; cursor > 0 && anchors.get(cursor).isPolygon(); cursor--) {
                                int previous = cursor - 1;
                                if (!anchors.get(previous).isPolygon() || anchors.get(previous).isPolygon() && anchors.get(previous).kind == 0) {
                                    break;
                                }
                                drawTriangleFace(viewMatrix, projectionMatrix, start, anchors.get(previous).points, anchors.get(cursor).points);
                                area += triangleArea(start, anchors.get(previous).points, anchors.get(cursor).points);
                            }
                            drawTextLabel(6, from, to, viewMatrix, projectionMatrix, LabelFormatter.appendValue(perimeter, Theme.unitIndex, new StringBuilder("P = ")), pose, anchors.get(index).flag);
                            drawTextLabel(7, from, to, viewMatrix, projectionMatrix, GeometryUtils.formatArea(area, Theme.unitIndex), pose, anchors.get(index).flag);
                        }
                    }
                }
            }
        }
    }

    /**
     * Preview circle for the circle being placed, drawn with renderer 0. In input mode 1 the
     * centre is the midpoint of the first point and the cursor.
     */
    public final void drawCirclePreview(float[] viewMatrix, float[] projectionMatrix, float[] p1, float[] p2, float[] p3) {
        if (Theme.circleInputMode == 1) {
            float[] center = {(p1[0] + p2[0]) / 2.0F, (p1[1] + p2[1]) / 2.0F, (p1[2] + p2[2]) / 2.0F};
            circleRenderers.get(0).buildCircle(viewMatrix, projectionMatrix, center, p2, p3);
        } else {
            circleRenderers.get(0).buildCircle(viewMatrix, projectionMatrix, p1, p2, p3);
        }
        circleRenderers.get(0).draw();
    }
}
