/*
 * Abstract class that declares no members and no behaviour.
 */
package sdk.core.account.auth.login;

public abstract class LoginActionBase {
}
