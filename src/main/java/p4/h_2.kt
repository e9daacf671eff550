package p4

typealias h_2 = com.bumptech.glide.load.Options
