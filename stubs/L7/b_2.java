// Stand-in for kotlin.DeepRecursiveScope (obfuscated name).
package L7;
public abstract class b_2 {}
