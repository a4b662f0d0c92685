/*
 * Shows a live decibel reading on a gauge by recording audio to a private file and polling the
 * recorder's maximum amplitude. onResume checks two permissions; if they are granted it recreates
 * the output file and calls startRecord, otherwise getPermission shows a dialog whose confirm
 * button runs a PermissionRequest. A Handler on the main looper re-posts one message every 100 ms,
 * converts amplitude to decibels, eases TrimUtils.lastDecibel toward that value and sends its
 * integer part to the view. onPause and onDestroy cancel that message, stop the recorder if it is
 * recording and delete the file, so each resume starts a new recording.
 */
package com.ralverel.ph.activity

import android.annotation.SuppressLint
import android.os.Bundle
import android.os.Environment
import android.os.Handler
import android.os.Message
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import audio.AudioRecorder
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.gyf.immersionbar.ImmersionBar
import com.ralverel.ph.base.BaseActivity
import com.ralverel.ph.databinding.ActivityDecibelBinding
import java.io.File
import java.io.IOException
import kotlin.jvm.internal.TrimUtils
import kotlin.math.log10
import permission.PermissionRequest
import permission.PermissionHelper

class DecibelActivity : BaseActivity<ActivityDecibelBinding>() {
    // 录音时采集到的最大振幅
    private var volume = 10000.0f
    /**
     * mRecorder and mHandler are assigned only in initData, so initActivity must run before
     * onResume, onPause or onDestroy touch them, or an UninitializedPropertyAccessException is
     * thrown.
     */
    private lateinit var mRecorder: AudioRecorder
    private lateinit var mHandler: Handler

    companion object {
        //刷新时间间隔 毫秒
        private const val refreshTime = 100
        /**
         * removeMessages and hasMessages both key on this code to cancel or detect the polling
         * message.
         */
        private const val msgWhat = 0x1001

        // 解密混淆后的字符串
        fun stringDecrypt(s: String, i: Int): String {
            return try {
                val length = s.length / 2
                val chars = s.toCharArray()
                val bytes = ByteArray(length)
                for (index in 0 until length) {
                    val charIndex = index * 2
                    val high = "".indexOf(chars[charIndex]) shl 4
                    bytes[index] = ("".indexOf(chars[charIndex + 1]) or high).toByte()
                }
                val key = (i xor 0x1b).toByte()
                var current = (bytes[0].toInt() xor 0x3d).toByte()
                bytes[0] = current
                for (index in 1 until length) {
                    current = (current.toInt() xor bytes[index].toInt() xor key.toInt()).toByte()
                    bytes[index] = current
                }
                String(bytes, charset(""))
            } catch (e: Exception) {
                e.printStackTrace()
                ""
            }
        }
    }

    /**
     * Returns true only if PermissionHelper reports both names from stringDecrypt as granted;
     * onResume uses this to choose between recording and the dialog.
     */
    private fun checkPermission(): Boolean {
        val permissions = mutableListOf<String>()
        permissions.add(stringDecrypt("", 8))
        permissions.add(stringDecrypt("", 8))
        return PermissionHelper.isGranted(this, permissions)
    }

    /**
     * Dismisses first, then asks for the same two permissions checked by checkPermission and
     * passes the result to handlePermissionResult.
     */
    fun onPermissionDialogConfirm(dialog: AlertDialog, v: View) {
        dialog.dismiss()
        val request = PermissionRequest(context)
        request.permission(stringDecrypt("", 8))
        request.permission(stringDecrypt("", 8))
        request.request { granted, allGranted ->
            handlePermissionResult(granted, allGranted)
        }
    }

    /**
     * Declining closes the activity instead of leaving it without a recording.
     */
    private fun onPermissionDialogCancel(dialog: AlertDialog, v: View) {
        dialog.dismiss()
        supportFinishAfterTransition()
    }

    override fun initActivity(savedInstanceState: Bundle?) {
        ImmersionBar.with(this).apply {
            transparentStatusBar()
            barParams.fullScreen = true
            init()
        }
        // 初始化View
        initView()
        // 初始化数据
        initData()
    }

    /**
     * Same teardown as onPause; when onPause has already cleared the fields, these branches are
     * skipped.
     */
    override fun onDestroy() {
        // 停止监听
        mHandler.removeMessages(msgWhat)
        // 停止录音并删除录音文件
        val recorder = mRecorder.mediaRecorder
        if (recorder != null) {
            // release runs only here, after stop; if stop throws, release is skipped but the
            // reference is still dropped below.
            if (mRecorder.isRecording) {
                try {
                    recorder.stop()
                    mRecorder.mediaRecorder.release()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            // Clearing these makes a later onPause or onDestroy skip the stop and release.
            mRecorder.mediaRecorder = null
            mRecorder.isRecording = false
        }
        val file = mRecorder.outputFile
        if (file != null) {
            file.delete()
            mRecorder.outputFile = null
        }
        super.onDestroy()
    }

    /**
     * Stops recording and polling while the activity is not in the foreground; the file is rebuilt
     * on the next resume.
     */
    override fun onPause() {
        super.onPause()
        // 暂停监听
        mHandler.removeMessages(msgWhat)
        // 停止录音并删除录音文件
        val recorder = mRecorder.mediaRecorder
        if (recorder != null) {
            if (mRecorder.isRecording) {
                try {
                    recorder.stop()
                    mRecorder.mediaRecorder.release()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            mRecorder.mediaRecorder = null
            mRecorder.isRecording = false
        }
        val file = mRecorder.outputFile
        if (file != null) {
            file.delete()
            mRecorder.outputFile = null
        }
    }

    override fun onResume() {
        super.onResume()
        val anywhere = checkPermission()
        if (anywhere) {
            var fileName = stringDecrypt("", 8)
            // getDir returns, creating it if needed, an app-private directory named after
            // DIRECTORY_MUSIC.
            var filePath0 = getDir(Environment.DIRECTORY_MUSIC, MODE_PRIVATE).path + File.separator
            val f = File(filePath0 + fileName)
            // An old file is removed so each session records into an empty file; an IOException
            // from createNewFile is only printed, and startRecord still runs.
            if (f.exists()) {
                f.delete()
            }
            try {
                f.createNewFile()
            } catch (e: IOException) {
                e.printStackTrace()
            }
            // 开始录制音频
            startRecord(f)
        } else getPermission()
    }

    // 开始录制
    fun startRecord(file: File) {
        // A false return from start and any exception both show a toast, and on either path the
        // polling loop is not started.
        try {
            // 设置录音输出文件
            mRecorder.outputFile = file
            if (mRecorder.start())
            //监听音量 更新
                startListenAudio()
            else Toast.makeText(
                context,
                stringDecrypt("", 8),
                Toast.LENGTH_SHORT
            ).show()
        } catch (e: Exception) {
            Toast.makeText(
                context,
                stringDecrypt("", 8),
                Toast.LENGTH_SHORT
            ).show()
            e.printStackTrace()
        }
    }

    /**
     * Buttons get null listeners here and real ones in the show listener below.
     */
    private fun getPermission() {
        val dialog = MaterialAlertDialogBuilder(context)
            .setPositiveButton(stringDecrypt("", 8), null)
            .setNegativeButton(stringDecrypt("", 8), null)
            .create()
        dialog.setTitle(stringDecrypt("", 8))
        dialog.setMessage(stringDecrypt("", 8))
        // getButton returns null until the dialog is shown, and a listener set directly on the
        // button replaces the default dismiss-on-click, which is why both handlers dismiss
        // explicitly.
        dialog.setOnShowListener() {
            val okButton = dialog.getButton(AlertDialog.BUTTON_POSITIVE)
            val cancelButton = dialog.getButton(AlertDialog.BUTTON_NEGATIVE)
            okButton.setOnClickListener {
                onPermissionDialogConfirm(dialog, it)
            }
            cancelButton.setOnClickListener {
                onPermissionDialogCancel(dialog, it)
            }
        }
        dialog.show()
    }

    /**
     * Only shows a toast chosen by allGranted; recording is started only from onResume after
     * checkPermission passes.
     */
    private fun handlePermissionResult(granted: List<String>, allGranted: Boolean) {
        var notice: String
        if (allGranted) {
            notice = stringDecrypt("", 8)
        } else {
            notice = stringDecrypt("", 8)
        }
        Toast.makeText(context, notice, Toast.LENGTH_SHORT).show()
    }

    private fun startListenAudio() {
        // The first reading comes 100 ms after recording starts; each tick then schedules the
        // next.
        mHandler.sendEmptyMessageDelayed(msgWhat, refreshTime.toLong())
    }

    @SuppressLint("HandlerLeak")
    fun initData() {
        mRecorder = AudioRecorder()
        // Bound to the main looper so the gauge is updated on the UI thread.
        mHandler = object : Handler(mainLooper) {
            override fun handleMessage(msg: Message) {
                super.handleMessage(msg)
                // If another polling message is already queued, this tick returns without
                // re-posting, so only one chain of ticks keeps running.
                if (hasMessages(msgWhat)) return

                // 根据最大振幅计算音量
                volume = try {
                    // 当前音量
                    (mRecorder.mediaRecorder?.maxAmplitude ?: 5).toFloat()
                } catch (e: IllegalArgumentException) {
                    e.printStackTrace()
                    0.0f
                }
                // A null recorder gives 5, about 14 dB; the 0 from a caught exception fails this
                // check and the gauge is left unchanged.
                if (volume > 0 && volume < 1000000) {
                    //转成分贝
                    val newDb = 20 * log10(volume)
                    // 上次显示的分贝值
                    val newUsed = TrimUtils.lastDecibel
                    // 向新分贝值平滑靠近，每次至少变化 0.1
                    val deltaVal = if (newDb > newUsed) {
                        // Example: last 40, amplitude 10000 gives 80 dB, delta 40, new value 48. A
                        // gap of 0.2 is raised to 0.5, a step of 0.1. When the two are equal, the
                        // else branch applies and the value steps down 0.1.
                        if (newDb - newUsed > 0.5f) newDb - newUsed else 0.5f
                    } else {
                        if (newDb - newUsed < -0.5f) newDb - newUsed else -0.5f
                    }
                    // The 0.2 factor moves the shown value a fifth of the way toward the target on
                    // each tick.
                    TrimUtils.lastDecibel =
                        newUsed + deltaVal * 0.2f
                    binding.compassServant.setPointerDecibel(
                        TrimUtils.lastDecibel.toInt()
                    )
                }
                // 使用handler循环采集音量
                mHandler.sendEmptyMessageDelayed(msgWhat, refreshTime.toLong())
            }
        }
    }

    fun initView() {
        binding.compassServant.setServantListener { }
        // The gauge shows 0 until the first tick updates it.
        binding.compassServant.setPointerDecibel(0)
    }
}
