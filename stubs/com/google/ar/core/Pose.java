// Stand-in for ARCore Pose: a rigid transform (translation + unit quaternion) with real maths.
package com.google.ar.core;

public class Pose {
    public static final Pose IDENTITY = new Pose(new float[]{0, 0, 0}, new float[]{0, 0, 0, 1});
    private final float tx, ty, tz, qx, qy, qz, qw;

    public Pose(float[] translation, float[] rotation) {
        tx = translation[0]; ty = translation[1]; tz = translation[2];
        float n = (float) Math.sqrt(rotation[0] * rotation[0] + rotation[1] * rotation[1] + rotation[2] * rotation[2] + rotation[3] * rotation[3]);
        if (n == 0) n = 1;
        qx = rotation[0] / n; qy = rotation[1] / n; qz = rotation[2] / n; qw = rotation[3] / n;
    }

    public static Pose makeTranslation(float x, float y, float z) { return new Pose(new float[]{x, y, z}, new float[]{0, 0, 0, 1}); }
    public static Pose makeRotation(float x, float y, float z, float w) { return new Pose(new float[]{0, 0, 0}, new float[]{x, y, z, w}); }

    public float tx() { return tx; }
    public float ty() { return ty; }
    public float tz() { return tz; }
    public float qx() { return qx; }
    public float qy() { return qy; }
    public float qz() { return qz; }
    public float qw() { return qw; }
    public float[] getTranslation() { return new float[]{tx, ty, tz}; }
    public float[] getRotationQuaternion() { return new float[]{qx, qy, qz, qw}; }
    public Pose extractTranslation() { return makeTranslation(tx, ty, tz); }
    public Pose extractRotation() { return makeRotation(qx, qy, qz, qw); }

    /** Rotates v by this pose's quaternion (no translation). */
    public float[] rotateVector(float[] v) {
        // t = 2 * (q x v); v' = v + w t + q x t
        float cx = 2 * (qy * v[2] - qz * v[1]), cy = 2 * (qz * v[0] - qx * v[2]), cz = 2 * (qx * v[1] - qy * v[0]);
        return new float[]{v[0] + qw * cx + (qy * cz - qz * cy), v[1] + qw * cy + (qz * cx - qx * cz), v[2] + qw * cz + (qx * cy - qy * cx)};
    }

    public float[] transformPoint(float[] p) {
        float[] r = rotateVector(p);
        return new float[]{r[0] + tx, r[1] + ty, r[2] + tz};
    }

    /** this * rhs: applies rhs first, then this. */
    public Pose compose(Pose o) {
        float[] t = transformPoint(new float[]{o.tx, o.ty, o.tz});
        return new Pose(t, new float[]{
                qw * o.qx + qx * o.qw + qy * o.qz - qz * o.qy,
                qw * o.qy - qx * o.qz + qy * o.qw + qz * o.qx,
                qw * o.qz + qx * o.qy - qy * o.qx + qz * o.qw,
                qw * o.qw - qx * o.qx - qy * o.qy - qz * o.qz});
    }

    public Pose inverse() {
        Pose r = makeRotation(-qx, -qy, -qz, qw);
        float[] t = r.rotateVector(new float[]{-tx, -ty, -tz});
        return new Pose(t, new float[]{-qx, -qy, -qz, qw});
    }

    public float[] getXAxis() { return rotateVector(new float[]{1, 0, 0}); }
    public float[] getYAxis() { return rotateVector(new float[]{0, 1, 0}); }
    public float[] getZAxis() { return rotateVector(new float[]{0, 0, 1}); }

    /** Column-major 4x4 matrix, as android.opengl.Matrix uses. */
    public void toMatrix(float[] m, int off) {
        float[] x = getXAxis(), y = getYAxis(), z = getZAxis();
        for (int i = 0; i < 3; i++) { m[off + i] = x[i]; m[off + 4 + i] = y[i]; m[off + 8 + i] = z[i]; }
        m[off + 3] = 0; m[off + 7] = 0; m[off + 11] = 0;
        m[off + 12] = tx; m[off + 13] = ty; m[off + 14] = tz; m[off + 15] = 1;
    }

    @Override public String toString() {
        return "t:[x:" + tx + ", y:" + ty + ", z:" + tz + "], q:[x:" + qx + ", y:" + qy + ", z:" + qz + ", w:" + qw + "]";
    }
}
