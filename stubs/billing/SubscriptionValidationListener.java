// Stand-in for the AppsFlyer purchase connector's subscription validation result listener (renamed package): no members are called.
package billing;

public class SubscriptionValidationListener {}
