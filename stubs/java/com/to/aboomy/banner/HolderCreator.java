/*
 * Stand-in for the aboomy Banner library (com.to.aboomy:banner), which no registry here serves:
 * the factory that makes the view of each banner page.
 */
package com.to.aboomy.banner;

import android.content.Context;
import android.view.View;

public interface HolderCreator {

    /**
     * Makes the view of page index, whose item is o (the element of the list given to
     * Banner.setPages).
     */
    View createView(Context context, int index, Object o);
}
