/*
 * Wraps the chat SDK. init stores the context and initializes Chat with a key, and start then
 * opens the messaging screen. start does nothing until init has stored a context. When a token is
 * stored, the visitor is identified from the current contract's member by name, phone and email.
 * Otherwise the chat opens with an empty provider configuration. subscribeConnectionChange asks
 * for the account status once and runs one of two callbacks.
 */
package com.dorreto.rooleconnect.common.services

import android.content.Context

import com.dorreto.rooleconnect.common.base.interfaces.repository.IContractsRepository
import com.dorreto.rooleconnect.common.base.interfaces.services.IChatSupportService
import com.dorreto.rooleconnect.common.base.interfaces.services.ISharedPrefsService
import com.dorreto.rooleconnect.common.utils.IoC
import com.zendesk.service.ErrorResponse
import com.zendesk.service.ZendeskCallback

import zendesk.chat.Account
import zendesk.chat.AccountStatus
import zendesk.chat.Chat
import zendesk.chat.ChatEngine
import zendesk.chat.ChatProvidersConfiguration
import zendesk.chat.VisitorInfo
import zendesk.messaging.MessagingActivity

class ChatSupportService : IChatSupportService {

	private fun getContractsRepository(): IContractsRepository = IoC.getInstance<IContractsRepository>()
	private fun getSharedPrefsService(): ISharedPrefsService = IoC.getInstance<ISharedPrefsService>()

	override var myContext: Context? = null

	override fun init(myContext: Context, key: String) {
		this.myContext = myContext
		Chat.INSTANCE.init(myContext, key)
	}

	override fun start() {
		myContext?.let {
			val visitorInfo = if (getSharedPrefsService().getToken() != null) {
				// For contract "C1" with plate "AB-123" this gives "(C1 / AB-123)". A missing
				// contract or plate appears as "null".
				val contractIdString = "(${getContractsRepository().getCurrentContract()?.contractIdentifier} / ${getContractsRepository().getCurrentContract()?.vehicle?.licensePlate})"
				var name = contractIdString
				// The first name is prepended, then the last name, giving for example "Doe John
				// (C1 / AB-123)". A missing name is simply skipped.
				getContractsRepository().getCurrentContract()?.member?.let { it.firstName?.also { name = "$it $name" } }
				getContractsRepository().getCurrentContract()?.member?.let { it.lastName?.also { name = "$it $name" } }
				val info = VisitorInfo.builder()
					.withName(name)
					.withPhoneNumber(getContractsRepository().getCurrentContract()?.member?.mobilePhone)
					.let {
						// withEmail is called only when the member has an email. The same builder
						// is then built.
						getContractsRepository().getCurrentContract()?.member?.email?.also { email ->
							it.withEmail(getContractsRepository().getCurrentContract()?.member?.email)
						}
						it.build()
					}
				info
			}
			else {
				null
			}

			val chatProvidersConfiguration = if (visitorInfo != null) {
				ChatProvidersConfiguration.builder()
					.withVisitorInfo(visitorInfo)
					.build()			
			} else {
				ChatProvidersConfiguration.builder()
					.build()			
			}

			Chat.INSTANCE.setChatProvidersConfiguration(chatProvidersConfiguration)

			MessagingActivity.builder()
				.withEngines(ChatEngine.engine())
				.show(it)
		}

	}

	override fun reset() {
		// This clears the visitor identity held by the chat SDK.
		Chat.INSTANCE.resetIdentity()
	}

	override fun subscribeConnectionChange(actionOnLine: () -> Unit, actionOffLine: () -> Unit) {
		val accountProvider = Chat.INSTANCE.providers()?.accountProvider()
		accountProvider?.getAccount(object : ZendeskCallback<Account>() {
			override fun onSuccess(account: Account) {
				// Statuses other than ONLINE and OFFLINE run neither callback.
				when (account.status) {
					AccountStatus.ONLINE -> {
						actionOnLine()
					}
					AccountStatus.OFFLINE -> {
						actionOffLine()
					}
					else -> {
					}									
				}							
			}

			override fun onError(error: ErrorResponse) {
				// A failed status request is treated as offline.
				actionOffLine()
			}

		})
	}

}
