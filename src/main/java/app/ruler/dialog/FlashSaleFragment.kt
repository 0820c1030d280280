/*
 * Shows a flash-sale dialog that either takes a ready product id, sale price and original price
 * from its arguments or, when no id is passed, builds and connects a billing client itself.
 * onCreateView inflates and checks the layout and reads the arguments. onViewCreated fills the
 * texts, shakes the premium image, fades the close button in after a delay and starts a countdown
 * from a start time kept in shared preferences. On the billing path, onResume queries in-app
 * purchases and acknowledgePurchase sends acknowledgements through the same client. The fields
 * binding, billingClient and timer carry state across these lifecycle calls.
 */
package app.ruler.dialog

import android.annotation.SuppressLint
import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import app.databinding.FragmentFlashSaleBinding
import app.rating.TouchEffectListener
import app.ruler.callbacks.AcknowledgeResultCallback
import app.ruler.callbacks.ActionClickDispatcher
import app.ruler.callbacks.AppConstants
import app.ruler.callbacks.BaseDialogFragment
import app.ruler.callbacks.MultiSourceAdapter
import app.ruler.callbacks.StartPlanClick
import app.ruler.callbacks.TaggedCallback
import viewbinding.ViewFinder
import billing.BillingClient
import C3.c_2 as AcknowledgeParams
import app.ruler.dialog.AcknowledgeParams as BillingConnectionCallback
import billing.BillingClientBuilder
import billing.ProductDetails
import billing.QueryPurchasesParamsBuilder
import com.android.billingclient.api.Purchase
import com.zalnovex.arruler.tapemeasure.R
import com.zalnovex.arruler.tapemeasure.ui.SubscriptionsActivity
import com.google.android.material.imageview.ShapeableImageView
import java.util.concurrent.CopyOnWriteArrayList

/**
 * Relies on the lifecycle order onCreateView, then onViewCreated, then onResume, because each step
 * reads state that the one before it set.
 */
class FlashSaleFragment : BaseDialogFragment() {
    /**
     * Assigned in onCreateView. Touching it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var binding: FragmentFlashSaleBinding
    /**
     * Kept so that a running countdown can be cancelled before a new one replaces it.
     */
    var timer: FlashSaleTimer? = null
    val settingsTag = AppConstants.lifetimeProductId
    /**
     * A copy-on-write list, so it can be iterated while another thread adds to it without a
     * ConcurrentModificationException.
     */
    var listeners = CopyOnWriteArrayList<ProductDetails>()
    var timerStart = -1L
    var purchaseToken = ""
    var isReady = false
    /**
     * Only onViewCreated assigns it, and only when no flash-sale id was given. Until then,
     * acknowledgePurchase and onResume send nothing.
     */
    var billingClient: BillingClient? = null

    /**
     * Handed to the billing client builder as its listener in onViewCreated.
     */
    val purchasesUpdatedListener = TaggedCallback(this, 1)

    /**
     * Stays empty unless the arguments carry KEY_SUBS_FLASH_SALE_ID. Empty selects the billing
     * path in onViewCreated and onResume.
     */
    var flashSaleId = ""
    var flashSalePrice = "..."
    var originalPrice = "..."
    var productListener: ProductDetails? = null
    var listener: MultiSourceAdapter? = null
    /**
     * Returns at once for a purchase that is already acknowledged and sends nothing while no
     * client exists. Otherwise it puts the purchase token into the params and routes the result to
     * AcknowledgeResultCallback along with this fragment and the purchase.
     */
    fun acknowledgePurchase(purchase: Purchase) {
        if (purchase.isAcknowledged) {
            return
        }
        val billingClient = billingClient
        if (billingClient != null) {
            // A null token throws IllegalArgumentException, so no request is ever sent without a
            // token.
            val token = purchase.purchaseToken ?: throw IllegalArgumentException("Purchase token must be set")
            val acknowledgePurchaseParams = AcknowledgeParams()
            acknowledgePurchaseParams.purchaseToken = token
            billingClient.acknowledgePurchase(
                acknowledgePurchaseParams,
                AcknowledgeResultCallback(this, purchase)
            )
        }
    }

    override fun onCloseDialog() {
    }

    /**
     * Looks up each required view in a fixed order and throws NullPointerException naming the
     * first missing ID. ic_left and ic_right must be present, although the binding does not store
     * them. The layout root must be a ConstraintLayout, or the cast throws ClassCastException.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val itemView = inflater.inflate(R.layout.fragment_flash_sale, container, false)
        val close = ViewFinder.find<ImageView?>(R.id.close, itemView)
        if (close != null) {
            val button = ViewFinder.find<View?>(R.id.button, itemView)
            if (button != null) {
                val premium = ViewFinder.find<ImageView?>(R.id.premium, itemView)
                if (premium != null) {
                    val icLeft = ViewFinder.find<ImageView?>(R.id.ic_left, itemView)
                    if (icLeft != null) {
                        val icRight =
                            ViewFinder.find<ShapeableImageView?>(R.id.ic_right, itemView)
                        if (icRight != null) {
                            val previousOffer =
                                ViewFinder.find<Group?>(R.id.previousOffer, itemView)
                            if (previousOffer != null) {
                                val upgrade = ViewFinder.find<TextView?>(R.id.upgrade, itemView)
                                if (upgrade != null) {
                                    val tvOriginalPrice = ViewFinder.find<TextView?>(R.id.tvOriginalPrice, itemView)
                                    if (tvOriginalPrice != null) {
                                        val price = ViewFinder.find<TextView?>(R.id.price, itemView)
                                        if (price != null) {
                                            val saleText = ViewFinder.find<TextView?>(R.id.sale_text, itemView)
                                            if (saleText != null) {
                                                binding = FragmentFlashSaleBinding(
                                                    itemView as ConstraintLayout,
                                                    close,
                                                    button,
                                                    premium,
                                                    previousOffer,
                                                    upgrade,
                                                    tvOriginalPrice,
                                                    price,
                                                    saleText
                                                )
                                                // Reading the arguments here sets flashSaleId before
                                                // onViewCreated and onResume branch on it. A missing
                                                // key yields the empty default.
                                                if (arguments != null) {
                                                    flashSaleId =
                                                        requireArguments().getString("KEY_SUBS_FLASH_SALE_ID", "").toString()
                                                    flashSalePrice =
                                                        requireArguments().getString("KEY_SUBS_FLASH_SALE_PRICE", "")
                                                            .toString()
                                                    originalPrice =
                                                        requireArguments().getString(
                                                            "KEY_SUBS_FLASH_SALE_ORIGINAL",
                                                            ""
                                                        ).toString()
                                                }
                                                return binding.root
                                            } else {
                                                val resourceName =
                                                    itemView.resources.getResourceName(R.id.sale_text)
                                                throw NullPointerException("Missing required view with ID: $resourceName")
                                            }
                                        } else {
                                            val resourceName =
                                                itemView.resources.getResourceName(R.id.price)
                                            throw NullPointerException("Missing required view with ID: $resourceName")
                                        }
                                    } else {
                                        val resourceName =
                                            itemView.resources.getResourceName(R.id.tvOriginalPrice)
                                        throw NullPointerException("Missing required view with ID: $resourceName")
                                    }
                                } else {
                                    val resourceName =
                                        itemView.resources.getResourceName(R.id.upgrade)
                                    throw NullPointerException("Missing required view with ID: $resourceName")
                                }
                            } else {
                                val resourceName =
                                    itemView.resources.getResourceName(R.id.previousOffer)
                                throw NullPointerException("Missing required view with ID: $resourceName")
                            }
                        } else {
                            val resourceName = itemView.resources.getResourceName(R.id.ic_right)
                            throw NullPointerException("Missing required view with ID: $resourceName")
                        }
                    } else {
                        val resourceName = itemView.resources.getResourceName(R.id.ic_left)
                        throw NullPointerException("Missing required view with ID: $resourceName")
                    }
                } else {
                    val resourceName = itemView.resources.getResourceName(R.id.premium)
                    throw NullPointerException("Missing required view with ID: $resourceName")
                }
            } else {
                val resourceName = itemView.resources.getResourceName(R.id.button)
                throw NullPointerException("Missing required view with ID: $resourceName")
            }
        } else {
            val resourceName = itemView.resources.getResourceName(R.id.close)
            throw NullPointerException("Missing required view with ID: $resourceName")
        }
    }

    /**
     * Runs only on the billing path and only once a client exists. Because onViewCreated runs
     * before onResume, the client is normally built by the first resume, and every later resume
     * queries in-app purchases again.
     */
    override fun onResume() {
        super.onResume()
        if (flashSaleId == "") {
            val billingClient = billingClient
            if (billingClient != null) {
                val queryPurchasesParamsBuilder = QueryPurchasesParamsBuilder()
                queryPurchasesParamsBuilder.productType = "inapp"
                billingClient.queryPurchasesAsync(
                    queryPurchasesParamsBuilder.build(),
                    PurchasesQueryCallback(this, 0)
                )
            }
        }
    }

    /** @noinspection SetTextI18n
     */
    @SuppressLint("SetTextI18n")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.upgrade.text = getString(R.string.upgrade_to_premium)
        binding.tvOriginalPrice.visibility = View.VISIBLE
        binding.close.setImageResource(R.drawable.ic_close)
        binding.upgrade.setTextColor(Color.parseColor("#ffffff"))
        val shake: Animation = AnimationUtils.loadAnimation(requireContext(), R.anim.shake)
        binding.premium.startAnimation(shake)
        // The start button begins disabled. The flash-sale-id branch below enables it, while the
        // billing branch leaves it disabled within this method.
        binding.btnStartPlan.isEnabled = false
        val timeLeft: Long
        // The close button is revealed after 1500 ms on any host other than SubscriptionsActivity,
        // where the delay is 0.
        if (requireActivity() !is SubscriptionsActivity) {
            timeLeft = 1500L
        } else {
            timeLeft = 0L
        }

        // The posted block can run after the fragment has detached, which is why it checks isAdded
        // and the destroyed activity before touching binding.
        Handler(Looper.getMainLooper()).postDelayed({
            if (!isAdded) return@postDelayed

            // Đảm bảo rằng activity không bị hủy
            if (requireActivity().isDestroyed) return@postDelayed

            try {
                // Fades the close button out over 500 ms. When that ends, it makes the button
                // visible and fades it back in over 500 ms. Any exception thrown while starting
                // this is swallowed.
                val fadeOut = AlphaAnimation(1f, 0f).apply {
                    duration = 500
                    setAnimationListener(object : Animation.AnimationListener {
                        override fun onAnimationStart(animation: Animation?) {}
                        override fun onAnimationRepeat(animation: Animation?) {}
                        override fun onAnimationEnd(animation: Animation?) {
                            // Skip if the view is no longer attached
                            if (!isAdded || binding.root.windowToken == null) return
                            binding.close.visibility = View.VISIBLE
                            val fadeIn = AlphaAnimation(0f, 1f).apply {
                                duration = 500
                            }
                            binding.close.startAnimation(fadeIn)
                        }
                    })
                }
                binding.close.startAnimation(fadeOut)
            } catch (ignored: Exception) {

            }
        }, timeLeft)
        if (arguments != null) {
            // The flash_sale string is formatted with flashSalePrice as its single argument.
            binding.sale.text = String.format(
                getString(R.string.flash_sale),
                flashSalePrice
            )
            // Pads the original price with a space on each side.
            binding.tvOriginalPrice.text = " $originalPrice "
            binding.upgrade.text = getString(R.string.upgrade_to_premium)
        }
        if (flashSaleId == "") {
            // Builds the client with pending purchases enabled and this fragment's listener. It
            // stores the client for acknowledgePurchase and onResume, then connects asynchronously
            // with BillingConnectionCallback.
            val billingClientBuilder = BillingClientBuilder(requireContext())
            billingClientBuilder.listener = purchasesUpdatedListener
            billingClientBuilder.enablePendingPurchases()
            val client = billingClientBuilder.build()
            billingClient = client
            client.startConnection(BillingConnectionCallback(this))
        } else {
            binding.btnStartPlan.isEnabled = true
        }
        // A missing start time reads as 0. The elapsed time is then the whole epoch time, so no
        // countdown starts unless the duration is longer than that.
        val time = requireContext().getSharedPreferences("ABI_APP_RULER_SETTINGS", 0)
        val startFlashTimeLong = time.getLong("SETTINGS_START_FLASH_SALE", 0)
        val timeDifference = System.currentTimeMillis() - startFlashTimeLong
        var remainingTime = 0L
        // remainingTime is the duration minus the elapsed time. With a duration of 3,600,000 ms
        // and a start 1,000,000 ms ago, it is 2,600,000 ms. Once the elapsed time reaches the
        // duration, it stays 0.
        if (timeDifference < AppConstants.flashSaleDuration) {
            remainingTime = AppConstants.flashSaleDuration - System.currentTimeMillis() + startFlashTimeLong
        }
        if (remainingTime > 0) {
            val textView = binding.tvTimer

            // Hủy timer cũ nếu nó đang chạy
            timer?.cancel()

            if (isAdded) {
                // The timer receives the remaining time, the timer TextView and this fragment, and
                // is kept in the field so the next call can cancel it.
                timer = FlashSaleTimer(remainingTime, textView, this@FlashSaleFragment)
                timer!!.start()
            }
        }
        // Click handling is delegated to dispatcher classes, each given this fragment and a fixed
        // integer code.
        binding.close.setOnClickListener(ActionClickDispatcher(this, 6))
        binding.btnStartPlan.setOnTouchListener(TouchEffectListener(0))
        binding.btnStartPlan.isClickable = true
        binding.btnStartPlan.setOnClickListener(StartPlanClick(this, 1))
    }
}
