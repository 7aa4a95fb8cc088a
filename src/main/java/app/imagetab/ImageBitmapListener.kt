/*
 * Puts each received bitmap into the video tab's result view.
 */
package app.imagetab

import android.graphics.Bitmap

class ImageBitmapListener(val owner: VideoTabFragment) : (Bitmap) -> Unit {
    override fun invoke(value: Bitmap) {
        owner.videoResultView.setImage(value)
    }
}
