// Stand-in for the showcase library's dismiss type.
package E8;
public enum ShowcaseDismissType { outside, anywhere, targetView }
