// Stand-in for the showcase library's pointer type.
package showcasestyle;
public enum ShowcaseShape { circle, arrow, none }
