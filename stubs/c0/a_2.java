// Stand-in for media3 DefaultAllocator: only its no-argument constructor.
package c0;
public final class a_2 {}
