// Stand-in for the showcase library's dismiss type: tapping the target, anywhere, or outside the message.
package showcasestyle;
public enum ShowcaseTarget { outside, anywhere, targetView }
