package sdk.usertag.remote.api;

import java.util.Map;

/** The tag server's answer: the user's tags, their hash (unchanged tags are not saved again), an id, a message. */
public final class TagResult {
    public final Map<String, String> tags;
    public final int hash;
    public final String tagId;
    public final String message;

    public TagResult(Map<String, String> tags, int hash, String tagId, String message) {
        this.tags = tags;
        this.hash = hash;
        this.tagId = tagId;
        this.message = message;
    }
}
