// Stand-in for Sceneform Vector3: a mutable 3D float vector with real vector maths.
package com.google.ar.sceneform.math;

public class Vector3 {
    public float x, y, z;

    public Vector3() {}
    public Vector3(float x, float y, float z) { this.x = x; this.y = y; this.z = z; }
    public Vector3(Vector3 v) { this(v.x, v.y, v.z); }

    public static Vector3 zero() { return new Vector3(); }
    public static Vector3 up() { return new Vector3(0, 1, 0); }

    public void set(float x, float y, float z) { this.x = x; this.y = y; this.z = z; }
    public float lengthSquared() { return x * x + y * y + z * z; }
    public float length() { return (float) Math.sqrt(lengthSquared()); }
    public Vector3 scaled(float s) { return new Vector3(x * s, y * s, z * s); }
    public Vector3 negated() { return scaled(-1f); }

    /** Unit vector in the same direction; the zero vector stays zero. */
    public Vector3 normalized() {
        float l = length();
        // Only an exactly zero length gives zero here; Sceneform also zeroes a nearly zero one.
        return l == 0 ? new Vector3() : scaled(1f / l);
    }

    public static Vector3 add(Vector3 a, Vector3 b) { return new Vector3(a.x + b.x, a.y + b.y, a.z + b.z); }
    public static Vector3 subtract(Vector3 a, Vector3 b) { return new Vector3(a.x - b.x, a.y - b.y, a.z - b.z); }
    public static float dot(Vector3 a, Vector3 b) { return a.x * b.x + a.y * b.y + a.z * b.z; }
    public static Vector3 cross(Vector3 a, Vector3 b) {
        return new Vector3(a.y * b.z - a.z * b.y, a.z * b.x - a.x * b.z, a.x * b.y - a.y * b.x);
    }

    /** Angle between two vectors in degrees. */
    public static float angleBetweenVectors(Vector3 a, Vector3 b) {
        float l = a.length() * b.length();
        if (l == 0) return 0;
        return (float) Math.toDegrees(Math.acos(Math.max(-1f, Math.min(1f, dot(a, b) / l))));
    }

    @Override public boolean equals(Object o) {
        // Exact float comparison, unlike Sceneform, which counts components as equal within a
        // small tolerance.
        return o instanceof Vector3 && ((Vector3) o).x == x && ((Vector3) o).y == y && ((Vector3) o).z == z;
    }
    @Override public int hashCode() { return java.util.Arrays.hashCode(new float[]{x, y, z}); }
    @Override public String toString() { return "[x=" + x + ", y=" + y + ", z=" + z + "]"; }
}
