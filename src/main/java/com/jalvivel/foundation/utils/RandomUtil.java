/*
 * Static helpers for random strings, bounded integers, percentage hit tests and index picks over
 * chance or weight arrays. getRandom is the shared primitive: getHitPersent and getSinglePersent
 * build on it, and getRandomPersent repeats getSinglePersent until a randomly chosen entry hits.
 * getRandomIndex maps one draw onto cumulative weights, while getRandomPersent2 fills a 100-slot
 * table with indices in proportion to normalized chances and returns one slot. The static random
 * is shared by getRandom and getRandomIndex, but the string builders create a new Random for each
 * character.
 */
package com.jalvivel.foundation.utils;

import java.util.Arrays;
import java.util.Random;

public abstract class RandomUtil {
    private static final Random random = new Random();
    private static final String RANDOM = "0123456789abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ";
    private static final String RANDOM1 = "abcdefghijklmnopqrstuvwxyzMNOPQRSTUVWXYZ";

    /**
     * Builds a string of length characters, each drawn uniformly from the 40 characters of RANDOM1
     * (lowercase a–z and uppercase M–Z); a length of zero or less gives "".
     */
    public static String getRandomKey(int length) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < length; i++) {
            int number = new Random().nextInt(RANDOM1.length());
            char c = RANDOM1.charAt(number);
            sb.append(c);
        }
        return sb.toString();
    }

    /**
     * Same loop as getRandomKey but draws from the 62 characters of RANDOM (digits and both letter
     * cases).
     */
    public static String getRandomCode(int length) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < length; i++) {
            int number = new Random().nextInt(RANDOM.length());
            char c = RANDOM.charAt(number);
            sb.append(c);
        }
        return sb.toString();
    }

    /**
     * 随机出这个数字在给定区间的位置之内
     * 
     * @param num
     * @param arr
     */
    public static int randomIdxOfArr(int num, int[] arr) {
        // Treats arr as ascending upper bounds and scans from the end for arr[i-1] < num <=
        // arr[i]; e.g. arr {0,10,30} with num 15 returns 2. A num outside every bracket, or an
        // array shorter than 2, returns 0.
        for (int i = arr.length - 1; i > 0; i--) {
            int r = arr[i];
            int l = arr[i - 1];
            if (num <= r && num > l) { return i; }
        }
        return 0;
    }

    /**
     * 取区间内的随机数
     * 
     * @param start inclusive
     * @param end   inclusive
     */
    public static int getRandom(int start, int end) {
        // Rule: start > end throws NullPointerException; equal bounds return start without
        // drawing.
        if (start > end) { throw new NullPointerException("参数有误,请检参数"); }
        if (start == end) { return start; }
        if (start < 0) {
            if (end <= 0) {
                // Both bounds are non-positive, so it works on magnitudes: start -5, end -2 gives
                // -(2 + nextInt(4)), which is -2 to -5 inclusive.
                return -(Math.abs(end) + random.nextInt(Math.abs(start) - Math.abs(end) + 1));
            } else {
                // The range spans zero: start -3, end 4 gives -3 + nextInt(8), which is -3 to 4.
                return start + random.nextInt(Math.abs(end + 1 - start));
            }
        }
        // e.g. 1..100 gives 1 + nextInt(100).
        return start + random.nextInt(end + 1 - start);
    }

    /** 是否达到概率 */
    public static boolean getSinglePersent(int persent) {
        return getHitPersent(persent, 100);
    }

    /** 是否达到概率 */
    public static boolean getHitPersent(int persent, int limit) {
        // A chance at or above limit always hits, and zero or less never hits; otherwise a draw in
        // 1..limit hits when it is <= persent, so 30 of 100 hits 30 times in 100.
        if (persent >= limit) { return true; }
        if (persent > 0) {
            return getRandom(1, limit) > persent ? false : true;
        } else {
            return false;
        }
    }

    /**
     * 获取概率区间 , 返回区间索引
     * 
     * @param arr
     */
    public static int getRandomPersent(short[] arr) {
        if (arr == null || arr.length < 2) { throw new NullPointerException("参数有误,请检参数"); }
        // (Math.random() + 1) * length lies in [length, 2*length), so the remainder is an index
        // from 0 to length-1. It returns only an index whose own roll succeeds, and each miss
        // recurses with a new index.
        short index = (short) ((Math.random() + 1) * arr.length % arr.length);
        short persent = arr[index];
        if (getSinglePersent(persent)) { return index; }
        return getRandomPersent(arr);
    }

    /**
     * 获取权重索引
     * 
     * @param upperLimits
     */
    public static int getRandomIndex(short[] upperLimits) {
        // A null array returns -1.
        if ((upperLimits != null)) {
            int total = 0;
            for (int i = 0; i < upperLimits.length; i++) {
                total += (int) upperLimits[i];
            }
            // The draw is shifted to 1..total; nextInt throws IllegalArgumentException if the
            // weights sum to zero or less.
            int rand = random.nextInt(total);
            rand = rand + 1;

            int pervSum = 0;
            int nextSum = 0;
            for (int i = 0; i < upperLimits.length; i++) {
                nextSum += upperLimits[i];

                // Each index owns the range (pervSum, nextSum]; weights {2,3,5} with rand 4 fall
                // in (2,5] and return 1. A zero weight owns an empty range and is never picked.
                if (pervSum < rand && rand <= nextSum) { return i; }
                pervSum = nextSum;
            }
        }
        return -1;
    }

    public static int getRandomPersent2(short[] arr) {
        if (arr == null || arr.length < 2) { throw new NullPointerException("参数有误,请检参数"); }
        // This local array hides the static random field inside this method.
        short[] random = new short[100];
        short[] p = new short[arr.length];
        for (short index = 0; index < p.length; index++) {
            p[index] = arr[index];
        }
        Arrays.fill(random, (short) -1);
        int count = 0;
        for (short rate : p) {
            count += rate;
        }

        // 概率和跟随机数组大小不等
        if ((count != random.length) && (count != 0)) {
            // 求出每个概率所占的比例
            for (int i = 0; i < p.length; i++) {
                // Rescales to percent and truncates; e.g. {1,1,1} has count 3, each becomes 33,
                // and the sum is 99, so the remaining 1 goes to a random entry below, clamped to
                // 0..100.
                double rate1 = ((p[i]) * 1d / count) * 100;
                p[i] = (short) rate1;
            }
            int count1 = 0;
            for (short rate : p) {
                count1 += rate;
            }
            if (count1 != random.length) {
                // 按比例取整后总和与数组大小不一致，把差值补到随机一个位置上
                short index1 = (short) (((Math.random() + 1) * p.length) % p.length);
                p[index1] += random.length - count1;// 随便取一个位置加上剩下的随机数
                                                    // 有可能导致溢出或成了负数
                if (p[index1] < 0) {
                    p[index1] = 0;
                }
                if (p[index1] > 100) {
                    p[index1] = 100;
                }
            }

        }
        // 给随机数组赋值
        for (int i = 0; i < random.length; i++) {
            // Picks an index uniformly; if its remaining count is spent, the first other index
            // with count left fills the slot instead. If no index has count left, the slot keeps
            // -1.
            double index = Math.random() + 1;// 随机数的假定概率
            short id = (short) ((index * p.length) % p.length);
            if (p[id] <= 0) {
                // 概率为0 可能无值或有值却为0
                // 随机取一个有值的元素代替
                for (short id0 = 0; id0 < p.length; id0++) {
                    if (id0 != id && p[id0] > 0) {
                        random[i] = id0;
                        p[id0]--;
                        break;
                    }
                }
            } else {
                random[i] = id;
                p[id]--;
            }
        }
        double index = Math.random() + 1;// 随机数的假定概率
        // Picks one of the 100 slots uniformly, so an unfilled slot returns -1.
        short id = (short) ((index * random.length) % random.length);
        return random[id];
    }

}
