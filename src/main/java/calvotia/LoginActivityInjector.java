/*
 * Declares how LoginActivity receives its injected members.
 */
package calvotia;

import com.belronex.passengerapp.presentation.screens.login.LoginActivity;

public interface LoginActivityInjector {

    void injectLoginActivity(LoginActivity params);

}
