/*
 * Binds a list of category items into the cards of a RecyclerView and tracks which card is
 * selected. Tapping a card sends that category's id and name to the hosting SelectQuizCategory and
 * records the tapped position. It then redraws every row, so only the tapped card keeps the
 * highlight color.
 */
package com.seldadex.app.ui.quiz.start.adapter

import android.content.Context
import android.graphics.Color
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.seldadex.app.R
import com.seldadex.app.ui.quiz.model.category
import com.seldadex.app.ui.quiz.start.SelectQuizCategory

/**
 * context must be a SelectQuizCategory activity, because the click handler casts it in order to
 * call showContinueButton. Any other Context throws ClassCastException on the first tap.
 */
class Category_adapter(
    private val context: Context,
    val category: List<category>
) : RecyclerView.Adapter<Category_adapter.ViewHolder>() {

    /**
     * -1 matches no position, so every card starts unhighlighted until the first tap.
     */
    var selectedPosition = -1

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val adapterLayout = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_quiz_category, parent, false)
        return ViewHolder(adapterLayout)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = category[position]
        holder.itemtitle.text = item.cat_name

        // First item (position == 0) uses the bundled cricket image, others use their own image
        if (position == 0) {
            Glide.with(context)
                .load(R.drawable.cricimage)
                .into(holder.itemimage)
        } else {
            Glide.with(context)
                .load(item.cat_image)
                .into(holder.itemimage)
        }

        // Highlight selected category
        holder.cardview.setBackgroundColor(
            if (selectedPosition == position)
                Color.parseColor("#CACACA")
            else
                Color.parseColor("#ffffff")
        )

        // Handle click
        holder.cardview.setOnClickListener {
            (context as SelectQuizCategory).showContinueButton(item.catId, item.cat_name)
            Log.d("HEYYYY", item.cat_name)

            // position is captured when the row is bound. The full notifyDataSetChanged rebinds
            // every row, so the previously selected card is redrawn and loses its highlight as
            // well.
            selectedPosition = position
            notifyDataSetChanged()
        }
    }

    override fun getItemCount(): Int = category.size

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var itemimage: ImageView = itemView.findViewById(R.id.image)
        var itemtitle: TextView = itemView.findViewById(R.id.title)
        var cardview: CardView = itemView.findViewById(R.id.item_quiz_category)
    }
}
