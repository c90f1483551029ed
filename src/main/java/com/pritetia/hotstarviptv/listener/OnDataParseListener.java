/*
 * Callback for chapter loading: a list on success, an error message, or an empty result.
 */
package com.pritetia.hotstarviptv.listener;

import com.pritetia.hotstarviptv.model.Chapter;

import java.util.List;

public interface OnDataParseListener {
    void onSuccess(List<Chapter> chapters);

    void onFailed(String error);

    void onEmpty();
}
