/*
 * Builds the state of the user profile screen and reloads it on demand. The constructor's
 * repositories, use case and click references are kept as interfaces and plain callbacks. The
 * toolbar, logout and delete-account states are set once at construction, while the list of
 * profile rows is posted to userContentFields on each refresh. refresh, reached from onCreate and
 * onRetry, fetches the communication languages and the user account, then applyFetchedProfile
 * either builds the rows and calls selectTab(0) or calls selectTab(1) on failure. Back navigation,
 * the logout button and requestDismiss all end in the same onLogoutAction callback.
 */
package ss

import a1.o_2
import account.UserAccountRepository
import account.UserAccountRepositoryImpl
import android.app.Application
import android.telephony.PhoneNumberUtils
import androidx.compose.ui.platform.j2_2
import androidx.lifecycle.MutableLiveData
import com.belronex.passengerapp.presentation.base.BaseViewModel
import com.belronex.unitedtaxis.R
import communication.CommunicationLanguagesRepository
import communication.CommunicationLanguagesRepositoryImpl
import search.ApplyButtonState
import search.CommentState
import search.TipScreenEvent
import tracking.DispatcherProvider
import tracking.EventTracker
import androidx.room.u0
import androidx.compose.ui.platform.o0
import refresh.refresh
import email.EmailVerificationUseCase
import email.EmailVerificationUseCaseImpl
import language.LanguageSupport
import localization.StringFormatter
import app.booking.navigation2.DismissProfileRef
import navigation.EditEmailClickReference
import navigation.EditNameClickReference
import app.booking.navigation2.GoToUserJallaLinRef
import preferences.PreferencesRepository
import preferences.PreferencesRepositoryImpl
import profile.UserProfileRepository
import profile.UserProfileRepositoryImpl
import refresh.RefreshSource
import resources.string
import on.Result as Result2
import support.PositionInterpolator
import user.UserProfile
import widgets.DeleteAccountButtonState
import widgets.NavigationIcon
import java.util.Locale
import kotlinx.coroutines.Dispatchers

class UserProfileViewModel(
    application: Application,
    userAccountRepository: UserAccountRepositoryImpl,
    userProfileRepository: UserProfileRepositoryImpl,
    dispatcherProvider: EventTracker,
    emailVerificationUseCase: EmailVerificationUseCaseImpl,
    languageSupport: PositionInterpolator,
    communicationLanguagesRepository: CommunicationLanguagesRepositoryImpl,
    preferencesRepository: PreferencesRepositoryImpl,
    onEditNameClick: EditNameClickReference,
    onEditEmailClick: EditEmailClickReference,
    onLanguageClick: GoToUserJallaLinRef,
    onLogoutAction: DismissProfileRef,
) : BaseViewModel(application) {

    /**
     * The constructor takes concrete implementations and references; these fields hold them under
     * the narrower interface or function types that the rest of the class calls through.
     */
    private val userAccountRepository: UserAccountRepository = userAccountRepository
    private val userProfileRepository: UserProfileRepository = userProfileRepository
    /**
     * Unlike its neighbours this field is internal, so other code in the module can reach it; here
     * it is only used to call refresh(RefreshSource.PROFILE) at the start of each refresh.
     */
    internal val dispatcherProvider: DispatcherProvider = dispatcherProvider
    private val emailVerificationUseCase: EmailVerificationUseCase = emailVerificationUseCase
    private val languageSupport: LanguageSupport = languageSupport
    private val communicationLanguagesRepository: CommunicationLanguagesRepository = communicationLanguagesRepository
    internal val preferencesRepository: PreferencesRepository = preferencesRepository
    private val onEditNameClick: () -> Unit = onEditNameClick
    private val onEditEmailClick: () -> Unit = onEditEmailClick
    private val onLanguageClick: () -> Unit = onLanguageClick
    private val onLogoutAction: () -> Unit = onLogoutAction

    /**
     * The back icon runs onLogoutAction, the same callback as the logout button and
     * requestDismiss, so leaving the screen by any of these paths behaves the same.
     */
    val toolbarState = MutableLiveData<TipScreenEvent>().apply {
        value = TipScreenEvent(
            title = o_2.W0(string(R.string.profile_screen_title)),
            navigationIcon = NavigationIcon(
                iconDrawable = R.drawable.ic_arrow_left,
                onIconClick = { onLogoutAction() },
            ),
        )
    }

    /**
     * Has no value until the first successful account fetch; each later success replaces the whole
     * list rather than merging rows.
     */
    val userContentFields = MutableLiveData<List<CommentState>>()

    val logoutButtonState = MutableLiveData<ApplyButtonState>().apply {
        value = ApplyButtonState(
            text = string(R.string.profile_screen_button_logout),
            onClick = { onLogoutAction() },
        )
    }

    /**
     * isEnabled starts true and nothing in this class changes it; clicks go to a
     * DeleteAccountClickReference bound to this view model.
     */
    val deleteAccountState = MutableLiveData<DeleteAccountButtonState>().apply {
        value = DeleteAccountButtonState(
            buttonText = string(R.string.delete_account_cta_title),
            isEnabled = true,
            onDeleteAccountClicked = DeleteAccountClickReference(this@UserProfileViewModel),
        )
    }

    override fun requestDismiss() = onLogoutAction()

    /** The screen exists: loads the profile. */
    fun onCreate() = refresh()

    /** Back in the foreground (after an edit): loads the profile again. */
    override fun onRetry() = refresh()

    /**
     * Puts the name row first, then the rows from getUserFields, and publishes the result with
     * postValue, which unlike setting value may be called off the main thread; the block that
     * leads here is given Dispatchers.IO.
     */
    private suspend fun displayUserContentFields(userProfile: UserProfile, userLocales: List<Locale>) {
        val displayedUserContent = ArrayList<CommentState>()
        val mainBlockItems = ArrayList<CommentState>()
        with(mainBlockItems) {
            add(
                CommentState(
                    title = string(R.string.profile_screen_label_name),
                    value = userProfile.account.run { "$firstName $lastName" },
                    accessibilityValueDescription = string(R.string.profile_screen_label_name).run {
                        o_2.W0(this)
                    },
                    onClick = onEditNameClick,
                )
            )
        }
        displayedUserContent.addAll(mainBlockItems)

        with(displayedUserContent) {
            addAll(getUserFields(userProfile, userLocales))
        }
        userContentFields.postValue(displayedUserContent)
    }

    /**
     * Returns two or three rows in a fixed order: phone and email always, then language only when
     * it passes the support check below.
     */
    private suspend fun getUserFields(
        userProfile: UserProfile,
        userLocales: List<Locale>,
    ): List<CommentState> {
        val userFields = ArrayList<CommentState>()
        // Phone
        with(userFields) {
            add(
                CommentState(
                    title = string(R.string.profile_screen_label_phoneNumber),
                    value = userProfile.account.phoneNumber.run {
                        // Strips formatting characters before re-formatting for the device's
                        // country, e.g. "+1 (555) 010-9999" becomes "+15550109999"; if nothing
                        // dialable remains, the raw stored number is shown unchanged.
                        val cleanedValue = PhoneNumberUtils.normalizeNumber(this)
                        if (cleanedValue.isNotEmpty()) {
                            PhoneNumberUtils.formatNumber(
                                cleanedValue,
                                Locale.getDefault().country
                            )
                        } else this
                    },
                    accessibilityValueDescription = string(R.string.profile_screen_label_phoneNumber).run {
                        o_2.W0(
                            this
                        )
                    },
                )
            )
        }
        // Email
        with(userFields) {
            // An empty email turns the row into a prompt: the value becomes the add-email text and
            // extraText adds the invoice-by-email note.
            val isEmailEmpty = userProfile.account.email.isEmpty()
            add(
                CommentState(
                    title = string(R.string.profile_screen_label_email),
                    extraText =
                    if (isEmailEmpty) string(R.string.profile_screen_text_invoiceByEmail) else null,
                    value = if (userProfile.account.email.isEmpty()) string(R.string.profile_screen_button_addEmail) else userProfile.account.email,
                    accessibilityValueDescription = string(R.string.profile_screen_label_email).run {
                        o_2.W0(
                            this
                        )
                    },
                    trailingIconFirst = when (isEmailConfirmed()) {
                        true -> NavigationIcon(
                            iconDrawable = R.drawable.ic_confirm,
                            accessibilityIconText = string(R.string.profile_screen_email_verified_value_accessibility)
                        )

                        false -> NavigationIcon(
                            iconDrawable = R.drawable.ic_warning,
                            accessibilityIconText = string(R.string.profile_screen_email_not_verified_value_accessibility)
                        )

                        null -> null
                    },
                    onClick = onEditEmailClick,
                )
            )
        }
        // Communication language
        with(userFields) {
            val userSelectedLanguage = userProfile.account.locale
            // Both checks must pass: languageSupport must accept the tag (an empty tag when no
            // locale is set), and some fetched locale must match by full tag or by language alone.
            // For example, a user locale of de-AT matches a fetched de-DE through the shared "de".
            // A null locale or an empty fetched list always drops the row.
            val isLanguageSupported = languageSupport.isSupported(userSelectedLanguage?.toLanguageTag() ?: "")
                    && userLocales.any { locale ->
                locale.toLanguageTag() == userSelectedLanguage?.toLanguageTag() && userSelectedLanguage?.toLanguageTag() != null
                        || locale.language == userSelectedLanguage?.language && userSelectedLanguage?.language != null
            }
            if (isLanguageSupported) {
                add(
                    CommentState(
                        title = string(R.string.profile_screen_label_jallaLin),
                        value = userSelectedLanguage?.run { StringFormatter.formatLocale(this) }.orEmpty(),
                        accessibilityValueDescription = string(R.string.profile_screen_label_jallaLin).run {
                            o_2.W0(
                                this
                            )
                        },
                        onClick = onLanguageClick,
                    )
                )
            }
        }
        return userFields
    }

    /**
     * Turns the use case's result into three states: Success yields its Boolean, and Failure
     * yields null, which callers treat as unknown rather than as unverified.
     */
    private suspend fun isEmailConfirmed(): Boolean? {
        return when (val result = emailVerificationUseCase.getEmailVerificationStatus()) {
            is Result2.Success -> result.data
            is Result2.Failure -> null
        }
    }

    /**
     * Each refresh calls dispatcherProvider.refresh(RefreshSource.PROFILE) and selectTab(2) before
     * any data arrives. It then requests languages and the account, and the outcome selects the
     * next tab.
     */
    override fun refresh() {
        j2_2.R(androidx.room.m_2.u0(this), Dispatchers.IO, 0, {
            dispatcherProvider.refresh(RefreshSource.PROFILE)
        }, 2)
        // The value 2 is set before loading; applyFetchedProfile later replaces it with 0 on
        // success or 1 on failure.
        selectTab(2)
        // Fetch user account info
        j2_2.R(androidx.room.m_2.u0(this), Dispatchers.IO, 0, {
            // Fetch supported languages
            val fetchCommunicationLanguagesDeferred = j2_2.q(
                androidx.room.m_2.u0(this@UserProfileViewModel),
                Dispatchers.IO,
                { communicationLanguagesRepository.getCommunicationLanguages() },
                2
            )
            // Fetch user account
            val fetchUserAccountDeferred = j2_2.q(
                androidx.room.m_2.u0(this@UserProfileViewModel),
                Dispatchers.IO,
                { userAccountRepository.getUserAccount(forced = true) },
                2
            )
            // Both requests are created before either result is read, so the language result is
            // read first and the account result second.
            val userLocales = ArrayList<Locale>()
            when (val localesResource = fetchCommunicationLanguagesDeferred.o0()) {
                is Result2.Success -> userLocales.addAll(localesResource.data)
                is Result2.Failure -> userLocales.clear()
            }
            val accountResult = fetchUserAccountDeferred.o0()
            applyFetchedProfile(accountResult, userLocales)
        }, 2)
    }

    private suspend fun applyFetchedProfile(
        accountResult: Result2<UserProfile>,
        userLocales: List<Locale>
    ) {
        // Only the account result decides the screen's outcome; on failure the earlier rows in
        // userContentFields are left as they were.
        when (accountResult) {
            is Result2.Success -> {
                displayUserContentFields(accountResult.data, userLocales)
                selectTab(0)
            }

            is Result2.Failure -> {
                selectTab(1)
            }
        }
    }
}
