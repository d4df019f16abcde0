/*
 * Blurs a bitmap with a stack blur. A horizontal pass averages each row into separate red, green
 * and blue arrays, and a vertical pass averages those arrays column by column and writes the
 * result back, keeping each pixel's alpha. Each pass slides a window of 2*radius+1 pixels whose
 * weights rise linearly to the centre, and it updates running sums at each step instead of summing
 * the window again. A shared circular stack holds the channel values now in the window, and vmin
 * caches clamped edge offsets.
 */
package com.lorderen.freereader.utils;

import android.graphics.Bitmap;

public class StackBlurUtils {
    public static Bitmap stackBlur(Bitmap source, int radius, boolean canReuseInBitmap) {
        // With canReuseInBitmap the source itself is changed and returned, so it must be mutable;
        // otherwise a mutable copy is blurred. A radius below 1 returns null.
        Bitmap bitmap = canReuseInBitmap ? source : source.copy(source.getConfig(), true);
        if (radius < 1) {
            return null;
        } else {
            int width = bitmap.getWidth();
            int height = bitmap.getHeight();
            int[] pixels = new int[width * height];
            int pixelCount = pixels.length;
            bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
            int widthMax = width - 1;
            int heightMax = height - 1;
            int div = radius + radius + 1;
            int[] reds = new int[pixelCount];
            int[] greens = new int[pixelCount];
            int[] blues = new int[pixelCount];
            int[] vmin = new int[Math.max(width, height)];
            int halfDiv = div + 1 >> 1;
            // divSum is the total of the window weights, (radius+1)^2. For radius 2 the weights
            // are 1,2,3,2,1, div is 5, halfDiv is 3 and divSum is 9. divTable turns a weighted sum
            // into an average by lookup, and the largest possible sum, 255*divSum, stays below
            // tableSize.
            int divSum = halfDiv * halfDiv;
            int tableSize = divSum * 256;
            int[] divTable = new int[tableSize];

            for (int i = 0; i < tableSize; ++i) {
                divTable[i] = i / divSum;
            }

            // Circular buffer with one slot per window position. Slot stackPointer holds the
            // centre pixel, and slot (stackPointer - radius + div) % div holds the leftmost,
            // oldest one.
            int[][] stack = new int[div][3];
            int radiusPlusOne = radius + 1;
            int index = 0;
            int rowOffset = 0;

            // horizontal pass
            for (int y = 0; y < height; ++y) {
                int redOutSum = 0;
                int redInSum = 0;
                int blueInSum = 0;
                int greenInSum = 0;
                int greenOutSum = 0;
                int blueOutSum = 0;
                int blueSum = 0;
                int redSum = 0;
                int greenSum = 0;

                int[] sir;
                for (int i = -radius; i <= radius; ++i) {
                    // Positions left of the row start reuse the first pixel, and the min/max clamp
                    // keeps narrow rows inside the row.
                    int pixel = pixels[index + Math.min(widthMax, Math.max(i, 0))];
                    sir = stack[i + radius];
                    sir[0] = (pixel & 16711680) >> 16;
                    sir[1] = (pixel & '\uff00') >> 8;
                    sir[2] = pixel & 255;
                    int weight = radiusPlusOne - Math.abs(i);
                    redSum += sir[0] * weight;
                    greenSum += sir[1] * weight;
                    blueSum += sir[2] * weight;
                    // Values right of the centre go to the in sums; the centre and left values go
                    // to the out sums. Each step the out side loses one weight level and the in
                    // side gains one.
                    if (i > 0) {
                        redInSum += sir[0];
                        greenInSum += sir[1];
                        blueInSum += sir[2];
                    } else {
                        redOutSum += sir[0];
                        greenOutSum += sir[1];
                        blueOutSum += sir[2];
                    }
                }

                int stackPointer = radius;

                for (int x = 0; x < width; ++x) {
                    reds[index] = divTable[redSum];
                    greens[index] = divTable[greenSum];
                    blues[index] = divTable[blueSum];
                    // Subtracting the out sums lowers every left and centre weight by one. The
                    // oldest slot is then dropped from the out sums and reused for the pixel
                    // entering on the right.
                    redSum -= redOutSum;
                    greenSum -= greenOutSum;
                    blueSum -= blueOutSum;
                    sir = stack[(stackPointer - radius + div) % div];
                    redOutSum -= sir[0];
                    greenOutSum -= sir[1];
                    blueOutSum -= sir[2];
                    if (y == 0) {
                        // Computed on the first row only and reused for all others: the entering
                        // position x+radius+1, clamped to the last column, so the right edge
                        // repeats the last pixel.
                        vmin[x] = Math.min(x + radius + 1, widthMax);
                    }

                    int pixel = pixels[rowOffset + vmin[x]];
                    sir[0] = (pixel & 16711680) >> 16;
                    sir[1] = (pixel & '\uff00') >> 8;
                    sir[2] = pixel & 255;
                    redInSum += sir[0];
                    greenInSum += sir[1];
                    blueInSum += sir[2];
                    redSum += redInSum;
                    greenSum += greenInSum;
                    blueSum += blueInSum;
                    // After the pointer advances, the new centre pixel moves from the in sums to
                    // the out sums, keeping the split right for the next step.
                    stackPointer = (stackPointer + 1) % div;
                    sir = stack[stackPointer % div];
                    redOutSum += sir[0];
                    greenOutSum += sir[1];
                    blueOutSum += sir[2];
                    redInSum -= sir[0];
                    greenInSum -= sir[1];
                    blueInSum -= sir[2];
                    ++index;
                }

                rowOffset += width;
            }

            // vertical pass
            for (int x = 0; x < width; ++x) {
                // yp walks down the column starting radius rows above the top. Math.max clamps
                // those rows to row 0, and the advance stops at heightMax, so short images repeat
                // their last row.
                int yp = -radius * width;
                int redOutSum = 0;
                int redInSum = 0;
                int greenOutSum = 0;
                int greenInSum = 0;
                int blueOutSum = 0;
                int blueInSum = 0;
                int redSum = 0;
                int greenSum = 0;
                int blueSum = 0;

                for (int i = -radius; i <= radius; ++i) {
                    int[] sir = stack[i + radius];
                    int yi = Math.max(0, yp) + x;
                    sir[0] = reds[yi];
                    sir[1] = greens[yi];
                    sir[2] = blues[yi];
                    int weight = radiusPlusOne - Math.abs(i);
                    redSum += reds[yi] * weight;
                    greenSum += greens[yi] * weight;
                    blueSum += blues[yi] * weight;
                    if (i > 0) {
                        redInSum += sir[0];
                        greenInSum += sir[1];
                        blueInSum += sir[2];
                    } else {
                        redOutSum += sir[0];
                        greenOutSum += sir[1];
                        blueOutSum += sir[2];
                    }

                    if (i < heightMax) {
                        yp += width;
                    }
                }

                int yi = x;
                int stackPointer = radius;

                for (int y = 0; y < height; ++y) {
                    // Writes the averaged channels back and keeps the pixel's original alpha byte.
                    pixels[yi] = pixels[yi] & -16777216 | divTable[redSum] << 16 | divTable[greenSum] << 8 | divTable[blueSum];
                    redSum -= redOutSum;
                    greenSum -= greenOutSum;
                    blueSum -= blueOutSum;
                    int[] sir = stack[(stackPointer - radius + div) % div];
                    redOutSum -= sir[0];
                    greenOutSum -= sir[1];
                    blueOutSum -= sir[2];
                    if (x == 0) {
                        // Same caching as vmin in the horizontal pass, but stored as a row offset
                        // (row times width) because entries in a column are width apart.
                        vmin[y] = Math.min(y + radiusPlusOne, heightMax) * width;
                    }

                    int p = x + vmin[y];
                    sir[0] = reds[p];
                    sir[1] = greens[p];
                    sir[2] = blues[p];
                    redInSum += sir[0];
                    greenInSum += sir[1];
                    blueInSum += sir[2];
                    redSum += redInSum;
                    greenSum += greenInSum;
                    blueSum += blueInSum;
                    stackPointer = (stackPointer + 1) % div;
                    sir = stack[stackPointer];
                    redOutSum += sir[0];
                    greenOutSum += sir[1];
                    blueOutSum += sir[2];
                    redInSum -= sir[0];
                    greenInSum -= sir[1];
                    blueInSum -= sir[2];
                    yi += width;
                }
            }

            bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
            return bitmap;
        }
    }
}
