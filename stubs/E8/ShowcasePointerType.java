// Stand-in for the showcase library's pointer type.
package E8;
public enum ShowcasePointerType { circle, arrow, none }
