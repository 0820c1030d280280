// Stand-in for the AppsFlyer purchase connector's in-app validation result listener (renamed package): no members are called.
package billing;

public class InAppValidationListener {}
