// Stand-in for Sceneform Vertex: a mesh vertex (position, normal, texture coordinate) made with a builder.
package com.google.ar.sceneform.rendering;

import com.google.ar.sceneform.math.Vector3;

public class Vertex {
    public static class UvCoordinate {
        public float x, y;
        public UvCoordinate(float x, float y) { this.x = x; this.y = y; }
    }

    public static class Builder {
        private Vector3 position = Vector3.zero(), normal;
        private UvCoordinate uv;
        public Builder setPosition(Vector3 p) { position = p; return this; }
        public Builder setNormal(Vector3 n) { normal = n; return this; }
        public Builder setUvCoordinate(UvCoordinate c) { uv = c; return this; }
        public Vertex build() { return new Vertex(this); }
    }

    private final Vector3 position, normal;
    private final UvCoordinate uvCoordinate;

    private Vertex(Builder b) { position = b.position; normal = b.normal; uvCoordinate = b.uv; }

    public static Builder builder() { return new Builder(); }
    public Vector3 getPosition() { return position; }
    public Vector3 getNormal() { return normal; }
    public UvCoordinate getUvCoordinate() { return uvCoordinate; }
}
