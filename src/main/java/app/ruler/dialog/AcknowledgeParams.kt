/*
 * Reacts to billing-connection events for a FlashSaleFragment and hands out a ContextDependency. A
 * finished setup marks the fragment ready, queries the lifetime in-app product and enables the
 * start-plan button, while a disconnect clears the ready flag. The billing callbacks cast context
 * to FlashSaleFragment but get() casts it to ProviderContext, so each caller needs a context of
 * the matching type.
 */
package app.ruler.dialog

import app.ruler.callbacks.AppConstants
import app.ruler.callbacks.ProductDetailsCallback
import I5.u_2
import providers.MediaSourceFactoryProvider
import providers.ProviderContext
import dependencies.ContextDependency
import billing.QueryParams
import billing.BillingStateListener
import android.content.Context

class AcknowledgeParams(private var context: Any?) : BillingStateListener,
    MediaSourceFactoryProvider {

    constructor() : this(null)


    override fun onBillingServiceDisconnected() {
        context.let { mContext ->
            mContext as FlashSaleFragment
            mContext.isReady = false
        }
    }

    override fun onBillingSetupFinished(billingResult: com.android.billingclient.api.a_2) {
        val responseCode = billingResult.a
        // Any other response code changes nothing, so the fragment keeps its previous ready flag
        // and button state.
        if (responseCode == 0) {
            context.let { mContext ->
                mContext as FlashSaleFragment
                val productList = u_2.s(
                    QueryParams.Product.Builder()
                        .setProductId(AppConstants.lifetimeProductId)
                        .setProductType("inapp")
                        .build()
                )
                mContext.isReady = true
                // Building the QueryParams object with the productList
                val queryProductDetailsParams = QueryParams.Builder()
                    .setProductList(productList)
                    .build()
                // The query runs asynchronously and product details arrive later in
                // ProductDetailsCallback, which holds the fragment, while the button below is
                // enabled at once.
                mContext.billingClient?.queryProductDetailsAsync(
                    queryProductDetailsParams,ProductDetailsCallback(
                        mContext
                    ))
                mContext.binding.btnStartPlan.isEnabled = true
            }
        }
    }

    override fun get(): Any {
        return ContextDependency(  (context as ProviderContext).context as Context)
    }
}
