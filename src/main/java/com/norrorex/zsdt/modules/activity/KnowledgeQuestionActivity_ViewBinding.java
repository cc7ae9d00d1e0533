/*
 * Wires a KnowledgeQuestionActivity to its inflated layout. The constructor looks up each required
 * view by resource id and stores it in the activity's fields. It also attaches a debouncing click
 * listener to the four answer options, the previous and next buttons and the collect button, and
 * each listener forwards to the activity's single onClick. The seven clickable views are also kept
 * in this binding's own fields so that unbind can detach their listeners later. Construction comes
 * first; unbind clears everything once and throws if it is called again.
 */
package com.norrorex.zsdt.modules.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gitonway.lee.niftymodaldialogeffects.lib.RippleView;
import com.norrorex.zsdt.R;

public class KnowledgeQuestionActivity_ViewBinding implements Unbinder
{
  /**
   * Holds the activity so unbind can null its fields; it becomes null after unbind, and that is
   * how a second unbind is detected.
   */
  private KnowledgeQuestionActivity target;
  /**
   * Kept apart from target.option1 because unbind nulls the activity field before it removes this
   * view's listener.
   */
  private View viewOption1;
  private View viewOption2;
  private View viewOption3;
  private View viewOption4;
  private View viewPre;
  private View viewNext;
  private View viewCollect;

  /**
   * If any required id is absent from source or has the wrong type, the Utils lookups throw with
   * the quoted field description. A layout change that drops or retypes one of these views
   * therefore fails here rather than later.
   */
  public KnowledgeQuestionActivity_ViewBinding(final KnowledgeQuestionActivity target, View source)
  {
    this.target = target;
    target.tv_type = Utils.findRequiredViewAsType(source, R.id.tv_knowledge_question_type, "field 'tv_type'", TextView.class);
    target.tv_question = Utils.findRequiredViewAsType(source, R.id.tv_knowledge_question_question, "field 'tv_question'", TextView.class);
    target.img_knowledge_first_right = Utils.findRequiredViewAsType(source, R.id.img_knowledge_first_right, "field 'img_knowledge_first_right'", ImageView.class);
    target.img_knowledge_second_right = Utils.findRequiredViewAsType(source, R.id.img_knowledge_second_right, "field 'img_knowledge_second_right'", ImageView.class);
    target.img_knowledge_third_right = Utils.findRequiredViewAsType(source, R.id.img_knowledge_third_right, "field 'img_knowledge_third_right'", ImageView.class);
    target.img_knowledge_four_right = Utils.findRequiredViewAsType(source, R.id.img_knowledge_four_right, "field 'img_knowledge_four_right'", ImageView.class);
    // Lookup and cast are split so the untyped view can be kept for unbind and given the listener.
    View view = Utils.findRequiredView(source, R.id.tv_knowledge_question_option1, "field 'option1' and method 'onClick'");
    target.option1 = Utils.castView(view, R.id.tv_knowledge_question_option1, "field 'option1'", RippleView.class);
    this.viewOption1 = view;
    // The debouncing listener lets a rapid double tap reach onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener()
    {
      @Override
      public void doClick(View clickedView)
      {
        // All seven clickable views share this one handler, so the activity must tell them apart
        // by the view it receives, for example by its id.
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_knowledge_question_option2, "field 'option2' and method 'onClick'");
    target.option2 = Utils.castView(view, R.id.tv_knowledge_question_option2, "field 'option2'", RippleView.class);
    this.viewOption2 = view;
    view.setOnClickListener(new DebouncingOnClickListener()
    {
      @Override
      public void doClick(View clickedView)
      {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_knowledge_question_option3, "field 'option3' and method 'onClick'");
    target.option3 = Utils.castView(view, R.id.tv_knowledge_question_option3, "field 'option3'", RippleView.class);
    this.viewOption3 = view;
    view.setOnClickListener(new DebouncingOnClickListener()
    {
      @Override
      public void doClick(View clickedView)
      {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_knowledge_question_option4, "field 'option4' and method 'onClick'");
    target.option4 = Utils.castView(view, R.id.tv_knowledge_question_option4, "field 'option4'", RippleView.class);
    this.viewOption4 = view;
    view.setOnClickListener(new DebouncingOnClickListener()
    {
      @Override
      public void doClick(View clickedView)
      {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_knowledge_pre, "field 'img_knowledge_pre' and method 'onClick'");
    target.img_knowledge_pre = Utils.castView(view, R.id.img_knowledge_pre, "field 'img_knowledge_pre'", RippleView.class);
    this.viewPre = view;
    view.setOnClickListener(new DebouncingOnClickListener()
    {
      @Override
      public void doClick(View clickedView)
      {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_knowledge_next, "field 'img_knowledge_next' and method 'onClick'");
    target.img_knowledge_next = Utils.castView(view, R.id.img_knowledge_next, "field 'img_knowledge_next'", RippleView.class);
    this.viewNext = view;
    view.setOnClickListener(new DebouncingOnClickListener()
    {
      @Override
      public void doClick(View clickedView)
      {
        target.onClick(clickedView);
      }
    });
    View collectView = Utils.findRequiredView(source, R.id.img_knowledge_collect, "field 'img_knowledge_collect' and method 'onClick'");
    target.img_knowledge_collect = Utils.castView(collectView, R.id.img_knowledge_collect, "field 'img_knowledge_collect'", RippleView.class);
    this.viewCollect = collectView;
    collectView.setOnClickListener(new DebouncingOnClickListener()
    {
      @Override
      public void doClick(View clickedView)
      {
        target.onClick(clickedView);
      }
    });
  }

  /**
   * May be called at most once; a second call finds target null and throws IllegalStateException.
   */
  @Override
  public void unbind()
  {
    KnowledgeQuestionActivity target = this.target;
    if (target == null)
      throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first marks the binding as spent, which is what the check above reads on a
    // repeated call.
    this.target = null;
    target.tv_type = null;
    target.tv_question = null;
    target.img_knowledge_first_right = null;
    target.img_knowledge_second_right = null;
    target.img_knowledge_third_right = null;
    target.img_knowledge_four_right = null;
    // Dropping these references means the activity no longer points at views of a layout it has
    // left.
    target.option1 = null;
    target.option2 = null;
    target.option3 = null;
    target.option4 = null;
    target.img_knowledge_pre = null;
    target.img_knowledge_next = null;
    target.img_knowledge_collect = null;
    // Listeners are removed through the saved views because the activity fields were already
    // nulled above. Each anonymous listener holds the activity, so while attached it keeps the
    // activity reachable from the view.
    this.viewOption1.setOnClickListener(null);
    this.viewOption1 = null;
    this.viewOption2.setOnClickListener(null);
    this.viewOption2 = null;
    this.viewOption3.setOnClickListener(null);
    this.viewOption3 = null;
    this.viewOption4.setOnClickListener(null);
    this.viewOption4 = null;
    this.viewPre.setOnClickListener(null);
    this.viewPre = null;
    this.viewNext.setOnClickListener(null);
    this.viewNext = null;
    this.viewCollect.setOnClickListener(null);
    this.viewCollect = null;
  }
}
