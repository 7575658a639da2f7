// Stands in for the R class that an app builds; BaseViewManager reads these.
package com.facebook.react;

public final class R {

    public static final class string {
        public static int state_busy_description, state_expanded_description, state_collapsed_description;
    }
}
