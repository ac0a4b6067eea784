/*
 * Keeps one process-wide AccountInfo in a static field, which the getter and setter on the shared
 * INSTANCE both read and write.
 */
package app.ads.text.res.account;

import com.weldeza.bridge.mine.bean.AccountInfo;

public final class AccountHolder {

    public static final AccountHolder INSTANCE = new AccountHolder();

    public static AccountInfo account;

    public final AccountInfo getAccount() {
        return account;
    }

    public final void setAccount(AccountInfo info) {
        account = info;
    }
}
