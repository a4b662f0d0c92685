/*
 * extractTrack copies the samples of a matching track from a source media file into a new output
 * file without re-encoding. MediaExtractor selects each track whose format string under a decoded
 * key starts with a decoded prefix. MediaMuxer receives that track's format and is started before
 * any sample is written. decodeString reverses a hex and XOR chain for those two strings.
 */
package app.common;

import android.annotation.SuppressLint;
import android.media.MediaCodec;
import android.media.MediaExtractor;
import android.media.MediaFormat;
import android.media.MediaMuxer;

import java.io.IOException;
import java.nio.ByteBuffer;

public final class VideoUtils {

    public static String decodeString(String s){
        try{
            byte[] code =new byte[s.length()/2];
            char[] ch = s.toCharArray();
            for(int i=0; i<code.length; i++){
                code[i] = (byte)((("0123456789abcdef".indexOf(ch[i*2]))<<4)|"0123456789abcdef".indexOf(ch[i*2+1]));
            }

            byte  key = 75;
            byte  notSuch = (byte) (code[0] ^ 'M');
            code[0] = notSuch;
            for(int i =1; i<code.length; i++){
                notSuch = (byte) (notSuch ^ code[i] ^ key);
                code[i]= notSuch;
            }
            return  new String(code, "UTF-8");

        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        return "";
    }

    @SuppressLint("WrongConstant")
    public static boolean extractTrack(String source, String output) throws IOException {
        MediaExtractor extractor = new MediaExtractor();
        extractor.setDataSource(source);
        MediaMuxer mediaMuxer = null;
        int characterTrackIndex = -1;
        // 遍历轨道，匹配的轨道交给复用器
        for (int i = 0; i < extractor.getTrackCount(); i++) {
            MediaFormat format = extractor.getTrackFormat(i);
            if (format.getString(decodeString("204f4f43")).startsWith(decodeString("2c5f5a464d0b"))) {
                extractor.selectTrack(i);
                //复用
                mediaMuxer = new MediaMuxer(output, 0);
                characterTrackIndex = mediaMuxer.addTrack(format);
                mediaMuxer.start();
            }
        }
        // 没有匹配的轨道
        if (mediaMuxer == null) {
            return false;
        }
        // 采样
        MediaCodec.BufferInfo bufferInfo = new MediaCodec.BufferInfo();
        bufferInfo.presentationTimeUs = 0L;
        // Each sample is read whole into this 500 * 1024 = 512000-byte buffer at offset 0, so the
        // buffer is reused for every sample.
        ByteBuffer inputBuffer = ByteBuffer.allocate(500 * 1024);
        int sampleSize;
        // readSampleData returns -1 once no samples from the selected track remain, which ends the
        // copy. Each sample's flags and timestamp are copied so the muxer keeps keyframes and
        // timing.
        while ((sampleSize = extractor.readSampleData(inputBuffer, 0)) > 0) {
            bufferInfo.offset = 0;
            bufferInfo.size = sampleSize;
            bufferInfo.flags = extractor.getSampleFlags();
            bufferInfo.presentationTimeUs = extractor.getSampleTime();
            mediaMuxer.writeSampleData(characterTrackIndex, inputBuffer, bufferInfo);
            extractor.advance();
        }
        extractor.release();
        // The muxer must be stopped before release to finish the output file.
        mediaMuxer.stop();
        mediaMuxer.release();

        return true;
    }
}
