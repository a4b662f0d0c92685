/*
 * Opens the exchange for a call inside OkHttp's interceptor chain. It first checks that the call
 * has no connection or exchange yet, then asks the exchange finder for a connection. The
 * connection is wrapped in an HTTP/2 or HTTP/1 codec, and the resulting Exchange is recorded on
 * the call. Finally it proceeds down a copy of the chain that carries the Exchange.
 */
package net.garmeren

import okhttp3.Interceptor
import okhttp3.Interceptor.Chain
import okhttp3.Response
import okhttp3.internal.connection.Exchange
import okhttp3.internal.http.ExchangeCodec
import okhttp3.internal.http1.Http1ExchangeCodec
import okhttp3.internal.http2.Http2ExchangeCodec
import java.io.IOException
import java.util.concurrent.TimeUnit

/** Opens a connection to the target server and proceeds to the next interceptor. */
object ConnectInterceptor : Interceptor {

  @Throws(IOException::class)
  override fun intercept(chain: Chain): Response {
    val call = chain.call
    // 1. 检查调用状态
    synchronized(call) {
      check(call.exchangeRequired) { "released" }
      check(!call.connectionCreated)
      check(!call.exchangeCreated)
    }

    val exchangeFinder = call.exchangeFinder!!
    val client = call.client

    // 2. 获取连接
    val result = exchangeFinder.find()
    // 3. 获取socket source sink 与 网络连接
    val socket = result.socket!!
    val source = result.source!!
    val sink = result.sink!!
    // An HTTP/2 connection gets its codec directly. Otherwise the socket, source and sink timeouts
    // are set from the chain's read and write timeouts before the HTTP/1 codec is built.
    val codec: ExchangeCodec = result.http2Connection?.let {
      Http2ExchangeCodec(client, result, chain, it)
    } ?: run {
      val readTimeout = chain.readTimeoutMillis
      socket.soTimeout = readTimeout
      source.timeout().timeout(readTimeout.toLong(), TimeUnit.MILLISECONDS)
      sink.timeout().timeout(chain.writeTimeoutMillis.toLong(), TimeUnit.MILLISECONDS)

      // 4. 生成Http1ExchangeCodec
      Http1ExchangeCodec(client, result, source, sink)
    }
    // 创建交换并记录到调用中
    val exchange = Exchange(call, call.eventListener, exchangeFinder, codec)
    call.interceptorChain = exchange
    call.exchangeChain = exchange

    synchronized(call) {
      // 更新调用和交换的状态
      call.exchangeCreated = true
      call.connectionCreated = true
    }
    // Cancellation is checked only after the flags are set, so a canceled call is still marked as
    // having an exchange before the IOException.
    if (call.canceled) {
      throw IOException("Canceled")
    }
    return chain.copy(exchange = exchange).proceed(chain.request)
  }
}
