/*
 * Implements the ad-completion listener by ignoring the finished flag and doing nothing.
 */
package com.zalnovex.arruler.tapemeasure.application

class EmptyBooleanCallback : ARRulerApp.OnShowAdCompleteListener {
    override fun onAdFlowFinished(finished: Boolean) {
    }

}
