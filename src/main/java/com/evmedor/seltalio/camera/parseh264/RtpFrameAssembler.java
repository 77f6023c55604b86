/*
 * Turns RTP packets that carry H.264 into Annex-B NAL units prefixed with a start code.
 * depacketize skips the 12-byte fixed header and any extension, then handles three payload kinds.
 * FU-A fragments build up in buffer across calls from the start fragment to the end fragment, a
 * STAP-A packet is split into several start-code units returned together, and any other type is
 * returned as one unit. writeOffset and outLength carry state between calls, and while writeOffset
 * is -1, appendBytes discards input. buildPacket separately puts a 7-byte ADTS header in front of
 * a packet's payload.
 */
package com.evmedor.seltalio.camera.parseh264;

public class RtpFrameAssembler {
    /**
     * While a unit is active, writeOffset and outLength start at 0 together and grow by the same
     * amounts, so they stay equal.
     */
    private int writeOffset = -1; // -1: no NAL being assembled
    private byte[] buffer;
    private int outLength = 0;
    public RtpFrameAssembler(int width, int height) {
        // The buffer size is fixed here; any NAL unit longer than it is dropped whole by
        // appendBytes.
        buffer = new byte[calcBufferSize(width, height)];
    }


    //缓存大小
    public int calcBufferSize(int keyFrameWidth, int keyFrameHeight) {
        // Width is rounded up to a multiple of 16: 1280x720 gives 1280*720 = 921600 luma plus
        // 640*720 = 460800 chroma, 1382400 bytes in all; a width of 100 rounds to 112.
        int lumaDataSize = (int) Math.ceil((double) keyFrameWidth / 16) * 16 * keyFrameHeight;
        int chromaDataSize = (int) Math.ceil((double) keyFrameWidth / 32) * 16 * keyFrameHeight / 2 * 2;
        return lumaDataSize + chromaDataSize;
    }

    //H264裸流格式
    private static final byte[] startCode = new byte[]{0x00, 0x00, 0x00, 0x01};

    //剥离RTP协议
    public byte[] depacketize(byte[] data, int length) {
        // A packet must be longer than the 12-byte fixed header to hold any payload.
        if (data == null || length <= 12 || length > data.length) {
            return null;
        }
        // add any RTP header extensions
        int headerSize = 12;
        // Check if the extension bit is enabled
        if ((data[0] & 0x10) > 0) {
            // With the extension bit set, the four-byte extension header must also be present.
            if (length < 16) {
                return null;
            }
            int rtpExtensionHeaderOffset = 12;
            // the extension header is a 16-bit profile and a 16-bit length in 32-bit words
            int data2 = ByteUtil.unsignedByte(data[rtpExtensionHeaderOffset + 2]);
            int data3 = ByteUtil.unsignedByte(data[rtpExtensionHeaderOffset + 3]);
            // The count includes the extension header's own word: a length field of 2 gives 3
            // words, so headerSize becomes 12 + 12 = 24.
            int length1 = 1 + ((data2 << 8) + data3);
            // Rejects an extension whose words would run past the bytes that follow the fixed
            // header.
            if (length1 < 0 || length1 > (length - 12) / 4) {
                return null;
            }
            headerSize += length1 * 4;
        }
        // Guarantees at least one payload byte for the NAL header read below.
        if (headerSize >= length) {
            return null;
        }

        //获取FU indicator, 最后五位数据类型
        byte nalUnitType = (byte) (ByteUtil.unsignedByte(data[headerSize]) & 0x1F);

        //nal_ref_idc 优先级
        byte nalRefIdc = (byte) ((ByteUtil.unsignedByte(data[headerSize]) >> 5) & 0x03);
        //禁止位
        byte forbiddenZeroBit = (byte) (ByteUtil.unsignedByte(data[headerSize]) >> 7);

        // Type 28 is FU-A, where one NAL unit is split across several packets; a FU indicator and
        // a FU header come before each piece of its data.
        if (nalUnitType == 28) {
            // 分包  既然是分片，也就是说一个RTP无法放下整个nal因此需要其他位置的补充，那么怎么判断，还是看下一个RTP的第一个字节
            if (headerSize + 2 > length) {
                return null;
            }

            byte fuHeader = data[headerSize + 1];

            byte startBit = (byte) (fuHeader & 0x80);  //128
            byte endBit = (byte) (fuHeader & 0x40);      //64   最后一片

            // The end bit is tested first, so a fragment with both the start and end bits takes
            // this path and is appended without a start code, or dropped if no unit is open.
            if (endBit == 0x40) {  //最后一片  结束了
                int fragmentSize = length - (headerSize + 2);
                byte[] fragmentArray = new byte[fragmentSize];
                System.arraycopy(data, headerSize + 2, fragmentArray, 0, fragmentSize);
                appendBytes(fragmentArray, fragmentSize);

                // writeOffset is -1 here if no start fragment was seen or the buffer overflowed,
                // and then the end fragment yields null.
                if (writeOffset >= 0) {
                    writeOffset = -1;
                    //拼接完整的一个NAL H264裸流 就是一帧 可以给解码器了
                    if (outLength > 0) {
                        byte[] filledBuf = new byte[outLength];
                        System.arraycopy(buffer, 0, filledBuf, 0, outLength);

                        outLength = 0;
                        return filledBuf;
                    }
                }
            } else if (startBit == (byte) 0x80) {
                //开始  开始了 累加
                writeOffset = 0;  //一个NAL H264裸流的开始处
                // A new start fragment discards any unit that was being assembled without an end
                // fragment.
                outLength = 0;
                int fragmentSize = length - (headerSize + 2);
                appendBytes(startCode, 4); //start code
                // For indicator 0x7C and FU header 0x85 this gives (3 << 5) | 5 = 0x65.
                appendBytes(new byte[]{(byte) ((forbiddenZeroBit << 7) | (nalRefIdc << 5) | (fuHeader & 0x1F))}, 1); // NAL header rebuilt from FU indicator and FU header
                byte[] fragmentArray = new byte[fragmentSize];
                System.arraycopy(data, headerSize + 2, fragmentArray, 0, fragmentSize);
                appendBytes(fragmentArray, fragmentSize);
            } else {
                //中间
                int fragmentSize = length - (headerSize + 2);
                // Middle fragments are kept only after a start fragment has opened a unit; if the
                // start is lost, they and the end are discarded.
                byte[] fragmentArray = new byte[fragmentSize];
                System.arraycopy(data, headerSize + 2, fragmentArray, 0, fragmentSize);
                appendBytes(fragmentArray, fragmentSize);
            }
        } else {
            //单一完整的NAL  一帧
            writeOffset = 0;  //一个NAL H264裸流的开始处 这边如果使用的是单个包节点 ，那么每个nal都有开始处
            // Any non-FU packet resets the state, so an FU-A unit that was part way through is
            // thrown away.
            outLength = 0;
            if (nalUnitType == 24) {
                // STAP-A: after its header byte, each NAL unit follows its 16-bit size and gets a
                // start code of its own
                int offset = headerSize + 1;
                // Stops once fewer than three bytes remain, which is too few for a size field and
                // a NAL byte.
                while (offset + 2 < length) {
                    int nalSize = (ByteUtil.unsignedByte(data[offset]) << 8) | ByteUtil.unsignedByte(data[offset + 1]);
                    offset += 2;
                    // A size that runs past the packet ends parsing; units already copied are
                    // still returned.
                    if (nalSize > length - offset) {
                        break;
                    }
                    appendBytes(startCode, 4); //start code
                    byte[] nalArray = new byte[nalSize];
                    System.arraycopy(data, offset, nalArray, 0, nalSize);
                    appendBytes(nalArray, nalSize);
                    offset += nalSize;
                }
            } else {
                appendBytes(startCode, 4); //start code

                // The whole payload is copied, including its NAL header byte, after a single start
                // code.
                int fragmentSize = length - headerSize;
                byte[] fragmentArray = new byte[fragmentSize];
                System.arraycopy(data, headerSize, fragmentArray, 0, fragmentSize);
                appendBytes(fragmentArray, fragmentSize);
            }

            // writeOffset is -1 here only when appendBytes overflowed, and then nothing is
            // returned.
            if (writeOffset >= 0) {
                writeOffset = -1;
                //拼接完整的一个NAL H264裸流 就是一帧 可以给解码器了
                if (outLength > 0) {
                    byte[] filledBuf = new byte[outLength];
                    System.arraycopy(buffer, 0, filledBuf, 0, outLength);
                    outLength = 0;
                    return filledBuf;
                }
            }
        }
        return null;
    }

    private void appendBytes(byte[] nal, int size) {
        if (writeOffset >= 0) {
            // On overflow both counters reset, so the partial unit is dropped and later appends
            // are ignored until a new unit starts.
            if (size < 0 || size > buffer.length - writeOffset || size > buffer.length - outLength) {
                writeOffset = -1;
                outLength = 0;
                return;
            }
            System.arraycopy(nal, 0, buffer, writeOffset, size);
            writeOffset += size;
            outLength += size;
        }
    }

    //去掉前16字节，前面加上7字节ADTS头
    public byte[] buildPacket(byte[] rtpPacketData) {
        if (rtpPacketData == null || rtpPacketData.length < 16) {
            return null;
        }
        // The result is 16 bytes shorter than the input plus a 7-byte header: a 100-byte packet
        // gives 91 bytes, 7 of header and 84 of payload.
        byte[] rtpPayLoadData = new byte[rtpPacketData.length - 9];
        writeHeader(rtpPayLoadData, 0);
        System.arraycopy(rtpPacketData, 16, rtpPayLoadData, 7, rtpPacketData.length - 16);
        return rtpPayLoadData;
    }

    //7字节ADTS头，帧长度取整个数组的长度
    private void writeHeader(byte[] buffer, int size) {
        // The frame length is the whole array, header included, packed into 13 bits over bytes 3
        // to 5; a length of 91 gives 0x40, 0x0B and 0x7F, and any length of 8192 or more loses its
        // high bits.
        int length = buffer.length;
        buffer[0] = (byte) 0xFF;
        buffer[1] = (byte) 0xF1;
        buffer[2] = (byte) (0x40 | 0x20);
        buffer[3] = (byte) (0x40 | (length & 0x1800) >> 11);
        buffer[4] = (byte) ((length & 0x7F8) >> 3);
        buffer[5] = (byte) (((length & 0x07) << 5) | 0x1F);
        buffer[6] = (byte) 0xFC;
    }
}
