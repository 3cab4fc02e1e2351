// Stand-in for the app runtime's UTS types (the runtime is the host and can't be had): only the
// members that this project's modules call, with JavaScript's meaning.
package io.dcloud.uts

import kotlin.coroutines.Continuation
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.startCoroutine
import kotlin.coroutines.suspendCoroutine

open class UTSError(message: String) : Exception(message)

class UTSArray<T> : ArrayList<T>() {
	val length: Number
		get() = size

	companion object {
		fun <T> from(source: Iterable<*>, mapFn: (item: Any?, index: Number) -> T): UTSArray<T> {
			val result = UTSArray<T>()
			source.forEachIndexed { index, item -> result.add(mapFn(item, index)) }
			return result
		}
	}
}

fun <T> _uA(vararg items: T): UTSArray<T> {
	val result = UTSArray<T>()
	result.addAll(items)
	return result
}

open class UTSJSONObject : LinkedHashMap<String, Any?>()

// A function of the page, handed in by the host; fnJS caches the native wrapper made for it.
open class UTSCallback(private val body: (args: List<Any?>) -> Any?) {
	var fnJS: Any? = null

	fun invoke(vararg args: Any?): Any? = body(args.toList())
}

class UTSPromise<T>(executor: (resolve: (T) -> Unit, reject: (Any?) -> Unit) -> Unit) {
	private var settled = false
	private var rejected = false
	private var result: Any? = null
	private val listeners = ArrayList<(rejected: Boolean, result: Any?) -> Unit>()

	init {
		try {
			executor({ settle(false, it) }, { settle(true, it) })
		} catch (error: Throwable) {
			settle(true, error)
		}
	}

	private fun settle(failed: Boolean, value: Any?) {
		if (settled)
			return
		settled = true
		rejected = failed
		result = value
		listeners.forEach { it(failed, value) }
		listeners.clear()
	}

	internal fun whenSettled(listener: (rejected: Boolean, result: Any?) -> Unit) {
		if (settled) listener(rejected, result) else listeners.add(listener)
	}

	// A handler that throws rejects the promise that it returns.
	private fun <R> follow(handle: (failed: Boolean, value: Any?, resolve: (R) -> Unit, reject: (Any?) -> Unit) -> Unit) =
		UTSPromise<R> { resolve, reject ->
			whenSettled { failed, value ->
				try {
					handle(failed, value, resolve, reject)
				} catch (error: Throwable) {
					reject(error)
				}
			}
		}

	@Suppress("UNCHECKED_CAST")
	fun <R> then(onFulfilled: (T) -> R): UTSPromise<R> =
		follow { failed, value, resolve, reject -> if (failed) reject(value) else resolve(onFulfilled(value as T)) }

	fun `catch`(onRejected: (Any?) -> Unit): UTSPromise<Any?> =
		follow { failed, value, resolve, _ -> resolve(if (failed) onRejected(value) else value) }
}

fun <T> wrapUTSPromise(block: suspend () -> T): UTSPromise<T> = UTSPromise { resolve, reject ->
	block.startCoroutine(Continuation(EmptyCoroutineContext) { it.fold(resolve, reject) })
}

@Suppress("UNCHECKED_CAST")
suspend fun <T> await(promise: UTSPromise<T>): T = suspendCoroutine { continuation ->
	promise.whenSettled { failed, value ->
		if (!failed)
			continuation.resume(value as T)
		else
			continuation.resumeWithException(value as? Throwable ?: UTSError(value.toString()))
	}
}

object Date {
	fun now(): Number = System.currentTimeMillis()
}

// A whole value within Int's range is an Int, so it prints without ".0" as JavaScript does.
private fun jsNumber(value: Double): Number =
	if (value % 1.0 == 0.0 && value >= Int.MIN_VALUE && value <= Int.MAX_VALUE) value.toInt() else value

object Math {
	fun max(vararg values: Number): Number = jsNumber(values.maxOf { it.toDouble() })

	fun ceil(value: Number): Number = jsNumber(kotlin.math.ceil(value.toDouble()))
}

fun numberEquals(a: Number, b: Number): Boolean = a.toDouble() == b.toDouble()

fun Number.toString(radix: Number): String {
	val value = toDouble()
	return if (value % 1.0 == 0.0) java.lang.Long.toString(value.toLong(), radix.toInt()) else value.toString()
}

operator fun Number.inc(): Number = this + 1

operator fun Number.compareTo(other: Number): Int = toDouble().compareTo(other.toDouble())

operator fun Number.plus(other: Number): Number = jsNumber(toDouble() + other.toDouble())

operator fun Number.minus(other: Number): Number = jsNumber(toDouble() - other.toDouble())

operator fun Number.div(other: Number): Number = jsNumber(toDouble() / other.toDouble())
