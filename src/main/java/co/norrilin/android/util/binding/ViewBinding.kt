/*
 * Data-binding adapters that let layout XML set a view's size, margins, translation, gravity and
 * an animated reveal through custom attributes. Each adapter is a static function that the
 * generated binding code calls whenever the bound value changes. Values named in dp are converted
 * with ViewUtils.dpToPx, while the height adapter takes raw pixels.
 */
package co.norrilin.android.util.binding

import android.databinding.BindingAdapter
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.animation.DecelerateInterpolator
import android.widget.LinearLayout

import co.norrilin.android.v2.util.ViewUtils

object ViewBinding {

    @JvmStatic
    @BindingAdapter("bind:show")
    fun showWithAnimation(view: View, show: Boolean) {
        // For example, if getScreenWidth returns 1080 and dpToPx(10) returns 30, the side is 1080
        // − 60 = 1020, giving a centered 1020 × 1020 square.
        val defaultPadding = 10
        // square side: screen width minus the padding on both sides
        val length = ViewUtils.getScreenWidth(view.context) - ViewUtils.dpToPx(defaultPadding) * 2
        val params = LinearLayout.LayoutParams(length, length)
        params.gravity = Gravity.CENTER
        // Only true changes the view; false leaves its size, alpha and visibility as they were.
        if (show) {
            view.layoutParams = params
            view.alpha = 1f
            view.visibility = View.VISIBLE
            // Slides the view back to translationY 0 over 300 ms after a 300 ms delay; clearing
            // the listener drops any listener left on the view's animator.
            view.animate().translationY(0f)
                    .setDuration(300)
                    .setStartDelay(300)
                    .setListener(null)
                    .setInterpolator(DecelerateInterpolator())
                    .start()
        }
    }

    @JvmStatic
    @BindingAdapter("bind:translationYDp")
    fun setTranslationYDp(v: View, translationYDp: Int) {
        v.translationY = ViewUtils.dpToPx(translationYDp).toFloat()
    }

    @JvmStatic
    @BindingAdapter("bind:bottomMarginDp")
    fun setBottomMargin(view: View, bottomMarginDp: Int?) {
        // The cast throws if the parent does not supply margin params; a null value sets the
        // margin to 0 and keeps the other three.
        val params = view.layoutParams as ViewGroup.MarginLayoutParams
        params.setMargins(params.leftMargin, params.topMargin, params.rightMargin,
                ViewUtils.dpToPx(bottomMarginDp ?: 0))
        view.layoutParams = params }

    @JvmStatic
    @BindingAdapter("bind:topMarginDp")
    fun setTopMargin(view: View, topMarginDp: Int?) {
        val params = view.layoutParams as ViewGroup.MarginLayoutParams
        params.setMargins(params.leftMargin, ViewUtils.dpToPx(topMarginDp ?: 0),
                params.rightMargin, params.bottomMargin)
        view.layoutParams = params }

    @JvmStatic
    @BindingAdapter("android:layout_height")
    fun setHeight(layout: View, height: Float) {
        val layoutParams = layout.layoutParams
        // The height is raw pixels with no dp conversion, and the fraction is dropped, so 48.9
        // becomes 48.
        layoutParams.height = height.toInt()
        layout.layoutParams = layoutParams }

    @JvmStatic
    @BindingAdapter("bind:layout_gravity")
    fun setLayoutGravity(view: LinearLayout, gravity: Int) {
        // This sets how the LinearLayout places its own children, not the view's position within
        // its parent.
        view.gravity = gravity
    }

}
