/*
 * Item view delegate that draws tagged books in item_book rows with title, author, intro, a
 * category label, an add-to-shelf icon and a rounded cover. The shared savedIds list decides which
 * rows show the selected icon and which taps add a book to the shelf through BookRepository.
 * setSavedIds swaps in a new list for later binds and taps.
 */
package com.lorderen.freereader.mvp.ui.adapters.delegate;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.lorderen.adapter.recyclerview.base.ItemViewDelegate;
import com.lorderen.adapter.recyclerview.base.ViewHolder;
import com.lorderen.freereader.R;
import com.lorderen.freereader.transform.RoundedCornersTransformation;
import com.lorderen.freereader.bean.TagsBooks;
import com.lorderen.freereader.reading.utils.BookRepository;

import java.util.List;

public class TagsBookDelegate implements ItemViewDelegate<TagsBooks.BooksBean> {

    Context context;
    /**
     * Read on every bind and again on every icon tap, so a list set through setSavedIds also
     * affects taps on rows that are already bound.
     */
    List<String> savedIds;

    public TagsBookDelegate(Context context, List<String> savedIds) {
        this.context = context;
        this.savedIds = savedIds;
    }

    @Override
    public int getItemViewLayoutId() {
        return R.layout.item_book;
    }

    @Override
    public void convert(ViewHolder helper, final TagsBooks.BooksBean book, int position) {
        helper.setText(R.id.bookName, book.getTitle());
        helper.setText(R.id.bookAuthor, book.getAuthor());
        helper.setText(R.id.bookContent, book.getShortIntro());
        // The label is made visible first because a recycled row may have been hidden for an
        // earlier book. Minor category wins over major. Null and empty both count as missing, and
        // a book with neither hides the label.
        helper.getView(R.id.txFenlei).setVisibility(View.VISIBLE);
        if(null!=book.getMinorCate()&&!book.getMinorCate().equals(""))
            helper.setText(R.id.txFenlei, book.getMinorCate());
            else if(null!=book.getMajorCate()&&!book.getMajorCate().equals(""))
            helper.setText(R.id.txFenlei, book.getMajorCate());
        else
            helper.getView(R.id.txFenlei).setVisibility(View.GONE);

        if(savedIds.contains(book.get_id())){
            helper.setImageResource(R.id.ivAdd,R.drawable.bangdan_add_icon_selected);
        }else{
            helper.setImageResource(R.id.ivAdd,R.drawable.bangdan_add_icon_normal);
        }

        // The tap adds the book only when its id is not in savedIds. It does not change savedIds
        // or the icon itself; the icon changes only when the row is bound again against an updated
        // list.
        helper.getView(R.id.ivAdd).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(!savedIds.contains(book.get_id())){
                    BookRepository.getInstance().addBookToShelf(book.get_id(), book.getTitle(),book.getAuthor(),book.getCover());
                }

            }
        });
        // A hyphen in the id means the cover is a full address; otherwise the path goes after the
        // fixed static host. Both branches crossfade and round the corners with radius 4.
        if (book.get_id().contains("-")) {
            Glide.with(context).load(book.getCover()).placeholder(R.drawable.jiazaitupian_bg).error(R.drawable.jiazaitupian_bg)
                    .crossFade().transform(new BitmapTransformation[]{new RoundedCornersTransformation(context, 4)}).into((ImageView) helper.getView(R.id.bookImg));
        } else {
            Glide.with(context).load("http://statics.zhuishushenqi.com" + book.getCover()).placeholder(R.drawable.jiazaitupian_bg).
                    error(R.drawable.jiazaitupian_bg).crossFade().transform(new BitmapTransformation[]{new RoundedCornersTransformation(context, 4)}).into((ImageView) helper.getView(R.id.bookImg));
        }
    }
    public void setSavedIds(List<String> savedIds) {
        this.savedIds = savedIds;
    }
    @Override
    public boolean isForViewType(TagsBooks.BooksBean item, int position) {
        // Items whose title is exactly "AD" are declined, so this delegate never draws them.
        if(item.getTitle().equals("AD")){
            return false;
        }
        return true;
    }
}
