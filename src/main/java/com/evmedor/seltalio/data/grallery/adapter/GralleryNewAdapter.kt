/*
 * Binds CameraMedia items to gallery cells and loads each thumbnail from a URL built from the
 * item's name. Selection is tracked by name rather than by position. toggleSelection handles taps
 * in select mode and calls selectItem or deselectItem. Each of those updates selectedNames and
 * rebinds one row, so convert redraws its icon. clearSelection empties the list and rebinds every
 * row.
 */
package com.evmedor.seltalio.data.grallery.adapter

import android.widget.ImageView
import app.glide.ImageLoader
import app.network2.NetworkMonitor
import app.response.MediaUrls
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.evmedor.seltalio.R
import com.evmedor.seltalio.camera.data.bean.CameraMedia

class GralleryNewAdapter :
        BaseQuickAdapter<CameraMedia, BaseViewHolder>(R.layout.grallery_new_item) {

    /**
     * A list, not a set: toggleSelection checks contains first, so one tap never adds a name
     * twice, but calling selectItem directly can.
     */
    val selectedNames = arrayListOf<String>()

    var selectMode = true

    fun selectItem(position: Int) {
        // A position with no item returns early without changing selection.
        val name = getItem(position)?.name ?: return
        selectedNames.add(name)
        notifyItemChanged(position)
    }

    fun deselectItem(position: Int) {
        val name = getItem(position)?.name ?: return
        selectedNames.remove(name)
        notifyItemChanged(position)
    }

    fun clearSelection() {
        selectedNames.clear()
        notifyDataSetChanged()
    }

    override fun convert(holder: BaseViewHolder?, item: CameraMedia) {
        if (holder != null) {
            // Lets the owner's child-click listener receive taps on the select icon.
            holder.addOnClickListener(R.id.imageView)
            if (selectMode) {
                // 选择模式
                holder.setGone(R.id.imageView, true)
                // setGone(id, true) makes the view visible, so a selected row shows the select
                // overlay with the filled icon.
                if (selectedNames.contains(item.name)) {
                    holder.setGone(R.id.select, true)
                    holder.setImageResource(R.id.imageView, R.drawable.grallery_new_select)
                } else {
                    holder.setGone(R.id.select, false)
                    holder.setImageResource(R.id.imageView, R.drawable.grallery_new_unselect)
                }
            } else {
                // 非选择模式
                holder.setGone(R.id.select, false)
                holder.setGone(R.id.imageView, false)
            }
            val img = holder.getView<ImageView>(R.id.img)
            ImageLoader.loadImage(
                    img.context,
                    MediaUrls.getThumbnailUrl(item.name),
                    img,
                    NetworkMonitor.publicNetworkData
            )
            // The play badge shows only when isCanplayback is true.
            holder.setGone(R.id.iv_video_play, item.isCanplayback)
        }
    }

    fun toggleSelection(position: Int) {
        if (!selectMode) return
        val name = getItem(position)?.name ?: return
        if (selectedNames.contains(name)) {
            deselectItem(position)
        } else {
            selectItem(position)
        }
    }
}
