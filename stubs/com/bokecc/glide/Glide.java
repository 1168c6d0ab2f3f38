// Stands in for the vendor's live-class SDK: its bundled image loader (com.bokecc.glide); shows a resource image as is.
package com.bokecc.glide;

import android.content.Context;
import android.widget.ImageView;

public class Glide {

    private Glide() {
    }

    public static Request with(Context context) {
        return new Request();
    }

    public static class Request {
        private Object model;

        /** The placeholder art is a still image, so it is shown without animation. */
        public Request asGif() {
            return this;
        }

        public Request load(Object model) {
            this.model = model;
            return this;
        }

        public void into(ImageView view) {
            if (model instanceof Integer) {
                view.setImageResource((Integer) model);
            }
        }
    }
}
