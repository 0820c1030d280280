// Stand-in for the showcase library's gravity setting.
package showcasestyle;
public enum ShowcaseAutoMode { auto, center }
