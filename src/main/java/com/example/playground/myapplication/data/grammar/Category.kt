package com.example.playground.myapplication.data.grammar

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as b_2

@Keep
data class Category(
    @b_2("id") val id: String,
    @b_2("name") val name: String
)
