/*
 * Reads a MAC address string for the wlan0 interface and offers helpers that read a whole file or
 * Reader into a String. getMac first runs a shell cat of the interface's sysfs address file. When
 * that yields nothing, it falls back to getMacAPI23, which walks the Java network interfaces and
 * formats hardware bytes through bytesToString as colon-separated uppercase hex.
 */
package com.zaltador.collect.utils;

import java.io.FileReader;
import java.io.InputStreamReader;
import java.io.LineNumberReader;
import java.io.Reader;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.Enumeration;

public class MacUtils {

    /**
     * Keeps only the first output line, trimmed. Any exception from exec or reading is printed and
     * leaves macSerial empty, which sends control to the interface walk. If that walk throws, the
     * empty string is returned.
     */
    public static String getMac() {
        String line = "";
        String macSerial = "";
        try {
            Process pp = Runtime.getRuntime().exec(
                    "cat /sys/class/net/wlan0/address ");
            InputStreamReader ir = new InputStreamReader(pp.getInputStream());
            LineNumberReader input = new LineNumberReader(ir);

            // A null line means end of output, which ends the loop with macSerial still empty. The
            // first non-null line is taken and the loop breaks.
            while (line != null) {
                line = input.readLine();
                if (line != null) {
                    macSerial = line.trim();//去空格
                    break;
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        if(macSerial == null || "".equals(macSerial) ){
            try {
                return  getMacAPI23();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return macSerial;
    }

    public static String loadFileAsString(String fileName) throws Exception {
        // The reader is closed only after loadReaderAsString returns normally.
        FileReader reader = new FileReader(fileName);
        String text = loadReaderAsString(reader);
        reader.close();
        return text;
    }

    public static String loadReaderAsString(Reader reader) throws Exception {
        StringBuilder builder = new StringBuilder();
        char[] buffer = new char[4096];
        // read returns -1 at end of stream, so each pass appends exactly readLength chars of the
        // 4096-char buffer.
        int readLength = reader.read(buffer);
        while (readLength >= 0) {
            builder.append(buffer, 0, readLength);
            readLength = reader.read(buffer);
        }
        return builder.toString();
    }

    /**
     * Returns as soon as an interface named wlan0 has a hardware address. Otherwise it returns the
     * value for the last interface enumerated, which is null when that interface reports no
     * address, or the empty string when there are no interfaces.
     */
    public static String getMacAPI23() {
        Enumeration<NetworkInterface> all = null;
        String defaultMAC = "";
        try {
            all = NetworkInterface.getNetworkInterfaces();
        } catch (SocketException e) {
            e.printStackTrace();
        }
        while (all.hasMoreElements()) {
            NetworkInterface nif = all.nextElement();
            try {
                defaultMAC = bytesToString(nif.getHardwareAddress());
                if (defaultMAC != null && nif.getName().equals("wlan0")) {
                    return defaultMAC;
                }
            } catch (SocketException e) {
                e.printStackTrace();
            }
        }
        return defaultMAC;
    }

    public static String bytesToString(byte[] bytes) {
        // A null or zero-length address maps to null, which getMacAPI23 treats as no match.
        if (bytes == null || bytes.length == 0) {
            return null;
        }
        StringBuilder buf = new StringBuilder();
        for (byte b : bytes) {
            // Each byte becomes two uppercase hex digits plus a colon, with negative bytes shown
            // unsigned. For example, {0x0A, (byte)0xFF} builds "0A:FF:".
            buf.append(String.format("%02X:", b));
        }
        if (buf.length() > 0) {
            // Drops the colon left after the last byte, so "0A:FF:" becomes "0A:FF".
            buf.deleteCharAt(buf.length() - 1);
        }
        return buf.toString();
    }

}
