// Stand-in for ARCore Config: the session settings the app sets.
package com.google.ar.core;

public class Config {
    public enum PlaneFindingMode { DISABLED, HORIZONTAL, VERTICAL, HORIZONTAL_AND_VERTICAL }
    public enum FocusMode { FIXED, AUTO }

    private PlaneFindingMode planeFindingMode = PlaneFindingMode.HORIZONTAL;
    private FocusMode focusMode = FocusMode.FIXED;

    public Config(Session session) {}

    public PlaneFindingMode getPlaneFindingMode() { return planeFindingMode; }
    public void setPlaneFindingMode(PlaneFindingMode mode) { planeFindingMode = mode; }
    public FocusMode getFocusMode() { return focusMode; }
    public void setFocusMode(FocusMode mode) { focusMode = mode; }
}
