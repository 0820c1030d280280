// Stand-in for the showcase library's gravity setting.
package E8;
public enum ShowcaseGravity { auto, center }
