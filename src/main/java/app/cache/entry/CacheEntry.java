package app.cache.entry;

/** A new version on offer: where to get it, its file name, title, notes and the confirm button's text. */
public class CacheEntry {
    public String url;
    public String fileName;
    public String title;
    public String description;
    public String author;
}
