/*
 * Provides an app-wide publish/subscribe bus: RxBus is a singleton object, so every MessageService
 * shares one PublishSubject, and subscribers get events of the requested type published after they
 * subscribe, with no replay of earlier ones.
 */
package com.dorreto.rooleconnect.common.services

import com.dorreto.rooleconnect.common.utils.DorretoLogger
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.subjects.PublishSubject

class MessageService
{
    object RxBus
    {
        //<public>
        fun publish(event: Any) {
            publisher.onNext(event)
        }

        fun <T : Any> listen(eventType: Class<T>): Observable<T> {
            // ofType lets subclasses of eventType through too.
            return publisher.ofType(eventType)
        }
        //</public>

        //<private>
        private val publisher: PublishSubject<Any> = PublishSubject.create()
        //</private>
    }

    //<public>
    fun<T : Any> subscribe(eventType: Class<T>, action: (param: T) -> Unit): Disposable {
        DorretoLogger.log ("DorretoLog Message subscribe in", eventType.name)
        // Delivery continues until the returned Disposable is disposed.
        return RxBus.listen(eventType)
            .doOnDispose {
                DorretoLogger.log ("DorretoLog Message dispose", eventType.name)
            }
            .subscribe { event ->
                run {
                    DorretoLogger.log ("DorretoLog Message receive", eventType.name)
                    action(event)
                }
            }
    }

    inline fun <reified T : Any> subscribe(noinline action: (param: T) -> Unit): Disposable = subscribe(T::class.java, action)

    // Only IMessageEvent values can be published here, though RxBus itself accepts Any.
    fun publish(event: IMessageEvent) {
        DorretoLogger.log ("DorretoLog Message publish", event.toString())
        return RxBus.publish(event)
    }
    //</public>
}
