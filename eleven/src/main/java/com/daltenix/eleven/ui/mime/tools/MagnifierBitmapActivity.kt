/*
 * Shows a local image and lets one seek bar drive either the image zoom or the window brightness.
 * start puts the path into the launching Intent, and initView reads it back and has Glide decode
 * it into a bitmap that becomes the image view's background. The type field, switched by the
 * magnifier and brightness buttons, decides which setting the bar's progress writes. Each switch
 * also moves the bar to that setting's stored value, so the bar always reflects the active mode.
 */
package com.daltenix.eleven.ui.mime.tools

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.View
import android.widget.SeekBar
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.gyf.immersionbar.ImmersionBar
import com.daltenix.eleven.databinding.VbstActivityMagnifierBitmapBinding
import com.taijinbv.ctvlbg.R
import com.viterbi.common.base.BaseActivity
import com.viterbi.common.base.BasePresenter

class MagnifierBitmapActivity : BaseActivity<VbstActivityMagnifierBitmapBinding, BasePresenter>() {
    /**
     * Both settings are kept as fractions of the bar's progress scaled by 0.01, e.g. progress 50
     * gives 0.5; they start at 0.5.
     */
    var zoom = 0.5f
    var screenBrightness = 0.5f
    /**
     * 0 routes seek bar changes to zoom and 1 routes them to brightness; set only by the button
     * clicks.
     */
    var type = 0

    override fun bindEvent() {
        binding.setOnClickListener(this::onClickCallback)
        binding.seekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                if (type == 0) {
                    zoom = progress * 0.01f
                    binding.iv.setZoom(zoom)
                } else {
                    // The attributes must be assigned back to the window, or the new brightness is
                    // not applied.
                    val attributes = window.attributes
                    screenBrightness = progress * 0.01f
                    attributes.screenBrightness = screenBrightness
                    window.attributes = attributes
                }
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {}
            override fun onStopTrackingTouch(seekBar: SeekBar) {}
        })
    }

    override fun initView() {
        // Key must match the one written in start; null if the extra is missing.
        val path = intent.getStringExtra("path")

        //Glide加载本地资源
        Glide.with(this).asBitmap().load(path).into(object : CustomTarget<Bitmap>() {
            override fun onResourceReady(
                resource: Bitmap,
                transition: Transition<in Bitmap>?
            ) {
                val bitmapDrawable = BitmapDrawable(resource)
                binding.iv.setBackgroundDrawable(bitmapDrawable)
            }

            override fun onLoadCleared(placeholder: Drawable?) {}
        })
    }

    override fun onClickCallback(view: View?) {
        when (view?.id) {
            R.id.iv_back -> finish()
            R.id.iv_magnify -> {
                type = 0
                binding.tvBottomTitle.text = "放大"
                // Converts the stored fraction back to progress, e.g. zoom 0.5 gives 50; a changed
                // progress calls onProgressChanged with type already 0.
                binding.seekBar.progress = (zoom * 100).toInt()
            }
            R.id.iv_filter -> {
            }
            R.id.iv_brightness -> {
                type = 1
                binding.tvBottomTitle.text = "亮度"
                // Same mapping as for zoom, but type is set to 1 first so the listener writes
                // brightness.
                binding.seekBar.progress = (screenBrightness * 100).toInt()
            }


        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setDataBindingLayout(R.layout.vbst_activity_magnifier_bitmap)
        ImmersionBar.with(this).statusBarDarkFont(false).init()
    }

    companion object {
        fun start(context: Context, path: String) {
            val intent = Intent(context, MagnifierBitmapActivity::class.java)
            intent.putExtra("path", path)
            context.startActivity(intent)
        }
    }
}
