// Stand-in for Zendesk's messaging screen (zendesk.messaging, com.zendesk:messaging), from Zendesk's own
// repository, not served here: a plain screen that says who is chatting and that no agent is reachable.
package zendesk.messaging

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.TextView
import zendesk.chat.Chat
import zendesk.chat.ChatEngine

class MessagingActivity : Activity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val name = Chat.INSTANCE.configuration?.visitorInfo?.name
        setContentView(TextView(this).apply {
            text = listOfNotNull(name, "No chat agent is available.").joinToString("\n")
            setPadding(48, 48, 48, 48)
        })
    }

    class Builder {
        private val engines = mutableListOf<ChatEngine>()
        /**
         * The engines are kept but never read, unlike Zendesk's builder, whose screen runs them.
         */
        fun withEngines(vararg engines: ChatEngine) = apply { this.engines += engines }
        fun show(context: Context) =
            context.startActivity(Intent(context, MessagingActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    }

    companion object { @JvmStatic fun builder() = Builder() }
}
