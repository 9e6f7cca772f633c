/*
 * Open, concrete ViewHolder that the adapters here create directly, adding no members.
 */
package com.pelmebex.alib.sadapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView

open class BaseViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
