package app.phrase.sdk.event;

/**
 * EventBus event: the quiz closed. type: its answer state (0 none, 1 right, 2 wrong); the user (nickname, avatar)
 * of its last item and that item's index among all items.
 */
public final class PhraseResultEvent {
    private final int type;
    private final String nickname;
    private final String avatar;
    private final int userId;

    public PhraseResultEvent(int type, String nickname, String avatar, int userId) {
        this.type = type;
        this.nickname = nickname;
        this.avatar = avatar;
        this.userId = userId;
    }

    public int getType() {
        return type;
    }

    public String getNickname() {
        return nickname;
    }

    public String getAvatar() {
        return avatar;
    }

    public int getUserId() {
        return userId;
    }
}
