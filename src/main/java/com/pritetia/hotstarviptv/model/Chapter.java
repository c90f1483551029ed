/*
 * Data holder for one chapter: a display title, a page path relative to the asset pages folder,
 * and an image file name relative to the asset images folder, as the details screen and adapter
 * interpret them. The no-argument constructor leaves all three fields null until the setters fill
 * them; the other constructor sets all three at once.
 */
package com.pritetia.hotstarviptv.model;

public class Chapter {

    private String chapterTitle;
    private String chapterUrl;
    private String chapterImg;

    public Chapter() {
    }

    public Chapter(String chapterTitle, String chapterUrl, String chapterImg) {
        this.chapterTitle = chapterTitle;
        this.chapterUrl = chapterUrl;
        this.chapterImg = chapterImg;
    }

    public String getChapterTitle() {
        return chapterTitle;
    }

    public void setChapterTitle(String chapterTitle) {
        this.chapterTitle = chapterTitle;
    }

    public String getChapterUrl() {
        return chapterUrl;
    }

    public void setChapterUrl(String chapterUrl) {
        this.chapterUrl = chapterUrl;
    }

    public String getChapterImg() {
        return chapterImg;
    }

    public void setChapterImg(String chapterImg) {
        this.chapterImg = chapterImg;
    }

    /**
     * Lists all three fields in quotes; a null field prints as the text null, e.g.
     * chapterTitle='null'.
     */
    @Override
    public String toString() {
        return "Chapter{" +
                "chapterTitle='" + chapterTitle + '\'' +
                ", chapterUrl='" + chapterUrl + '\'' +
                ", chapterImg='" + chapterImg + '\'' +
                '}';
    }
}
