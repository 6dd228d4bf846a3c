// Stand-in for Zendesk Chat (zendesk.chat, com.zendesk:chat), from Zendesk's own repository, not served here:
// the calls ChatSupportService makes. There is no chat server here, so the account is always OFFLINE.
package zendesk.chat

import android.content.Context
import com.zendesk.service.ErrorResponse
import com.zendesk.service.ZendeskCallback

enum class Chat {
    INSTANCE;

    internal var accountKey: String? = null
    var configuration: ChatProvidersConfiguration? = null; private set

    fun init(context: Context, accountKey: String) { this.accountKey = accountKey }

    fun setChatProvidersConfiguration(configuration: ChatProvidersConfiguration) { this.configuration = configuration }

    /** Forgets the visitor's identity. */
    fun resetIdentity() { configuration = null }

    /** null until init. */
    fun providers(): Providers? = if (accountKey != null) Providers else null
}

object Providers {
    fun accountProvider() = AccountProvider
}

object AccountProvider {
    fun getAccount(callback: ZendeskCallback<Account>) {
        if (Chat.INSTANCE.accountKey.isNullOrBlank()) callback.onError(ErrorResponse("Chat is not initialized"))
        else callback.onSuccess(Account(AccountStatus.OFFLINE))
    }
}

enum class AccountStatus { ONLINE, OFFLINE }

class Account(val status: AccountStatus)

class VisitorInfo private constructor(val name: String?, val email: String?, val phoneNumber: String?) {
    class Builder {
        private var name: String? = null
        private var email: String? = null
        private var phone: String? = null
        fun withName(name: String?) = apply { this.name = name }
        fun withEmail(email: String?) = apply { this.email = email }
        fun withPhoneNumber(phoneNumber: String?) = apply { phone = phoneNumber }
        fun build() = VisitorInfo(name, email, phone)
    }

    companion object { @JvmStatic fun builder() = Builder() }
}

class ChatProvidersConfiguration private constructor(val visitorInfo: VisitorInfo?) {
    class Builder {
        private var visitorInfo: VisitorInfo? = null
        fun withVisitorInfo(visitorInfo: VisitorInfo) = apply { this.visitorInfo = visitorInfo }
        fun build() = ChatProvidersConfiguration(visitorInfo)
    }

    companion object { @JvmStatic fun builder() = Builder() }
}

class ChatEngine private constructor() {
    companion object { @JvmStatic fun engine() = ChatEngine() }
}
