/*
 * Callback that receives the Chapter whose list row was tapped.
 */
package com.pritetia.hotstarviptv.listener;

import com.pritetia.hotstarviptv.model.Chapter;

public interface OnChapterClickListener {
    void onChapterClicked(Chapter chapter);
}
