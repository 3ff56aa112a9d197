// Books: lists, search, recommendations, categories, detail, old-store ids, comments and likes,
// and the scan statistics (bookAPI, bookCategoryAPI, resourceCategoryAPI, ResourceCommentAPI,
// nidsStatisticsAPI).
'use strict';
module.exports = ({ data, state, Refusal }) => {
  const lib = require('../lib')({ data, state, Refusal });

  const topOf = (code) => (data.bookCategories.find((c) => c.code === code) || {}).parentId;

  // Books of the organization (the public catalogue "0" is everyone's), in a top (categoryType 1)
  // or second-level (2) category, whose name or author holds the keyword.
  function select(p, keyword) {
    return data.books.filter((b) =>
      (b.organizationId === '0' || b.organizationId === p.organizationId)
      && (!p.categoryCode || (p.categoryType === '1' ? topOf(b.categoryCode) : b.categoryCode) === p.categoryCode)
      && (lib.has(b.name, keyword) || lib.has(b.author, keyword)));
  }

  const by = (field) => (a, b) => Number(b[field]) - Number(a[field]);
  const listOf = (books, p) => lib.page(books.map(lib.bookView), p);

  function comments() {
    if (!state.comments) {
      state.comments = data.comments.map((c) => ({ ...c, likedBy: [...c.likedBy] }));
    }
    return state.comments;
  }
  const commentsOf = (type, id) => comments().filter((c) => c.resourceType === type && c.resourceId === id);

  return {
    'bookAPI/queryBookNum': () => String(data.books.length),

    'bookAPI/querySalesOrderSort': (p) => listOf(select(p, p.keyWord).sort(by('sales')), p),

    'bookAPI/queryBookList': (p) => listOf(select(p, p.keyWords), p),

    'bookAPI/queryBooksHitsSort': (p) => listOf(select(p, p.keyWords).sort(by('num')), p),

    // Editor's picks 1, guess-you-like 2, trial zone 3, free books 4; an organization without its
    // own list gets the public one.
    'bookAPI/getGoodBooks': (p) => {
      const lists = data.recommendations.filter((r) => r.customizeType === p.customizeType);
      const list = lists.find((r) => r.organizationId === p.organizationId)
        || lists.find((r) => r.organizationId === '0');
      return listOf(list ? list.bookIds.map(lib.book) : [], p);
    },

    'bookAPI/randomBookList': (p) => {
      const books = [...data.books];
      for (let i = books.length - 1; i > 0; i--) {
        const j = Math.floor(Math.random() * (i + 1));
        [books[i], books[j]] = [books[j], books[i]];
      }
      return books.slice(0, parseInt(p.pageSize, 10) || books.length).map(lib.bookView);
    },

    'bookAPI/queryBookInfoById': (p) => {
      const book = lib.book(p.bookId);
      if (!book) throw new Refusal('图书不存在');
      const list = commentsOf('1', book.id);
      const sum = list.reduce((s, c) => s + c.score, 0);
      return {
        detail: lib.bookView(book), catalog: book.catalog,
        averageScore: list.length ? Math.round((sum / list.length) * 10) / 10 : 0,
        commentNum: String(list.length),
      };
    },

    // The new id of a book from the old store, by its old id or else by its ISBN.
    'bookAPI/queryBookByOldBookId': (p) => {
      const book = p.oldBookId ? data.books.find((b) => b.oldBookId === p.oldBookId)
        : data.books.find((b) => p.isbn && b.isbn === p.isbn);
      if (!book) throw new Refusal('未找到该图书');
      return book.id;
    },

    'bookCategoryAPI/querySecondNodeBookCategoryByParentId': (p) =>
      data.bookCategories.filter((c) => c.parentId === p.parentId)
        .map(({ code, name }) => ({ secondCategory: { code, name } })),

    // Top categories of books (1), magazines (4) or newspapers (5).
    'resourceCategoryAPI/queryCategory': (p) => ({
      1: data.bookTopCategories, 4: data.magazineCategories, 5: data.paperCategories,
    })[p.type] || [],

    // Newest first; praiseUsers tells whether the asking user has liked the comment.
    'ResourceCommentAPI/getResourceComment': (p) => lib.page(
      commentsOf(p.resourceType, p.resourceId).sort((a, b) => Number(b.commentTime) - Number(a.commentTime))
        .map((c) => {
          const user = lib.users().find((u) => u.id === c.userId) || {};
          return {
            id: c.id, userName: user.userName, commentContent: c.commentContent, commentTime: c.commentTime,
            score: c.score, fabulous: c.likedBy.length, avatarId: parseInt(user.avatarId, 10) || 0,
            praiseUsers: !!p.userId && c.likedBy.includes(p.userId),
          };
        }), p),

    // score is out of 10.
    'ResourceCommentAPI/commentResource': (p) => {
      const user = lib.user(p.userId);
      if (p.resourceType !== '1' || !lib.book(p.resourceId)) throw new Refusal('图书不存在');
      const score = Number(p.score);
      if (!Number.isInteger(score) || score < 0 || score > 10) throw new Refusal('评分无效');
      if (!(p.commentContent || '').trim()) throw new Refusal('请输入评论内容');
      const list = comments();
      list.push({
        id: String(Math.max(0, ...list.map((c) => Number(c.id))) + 1), resourceType: p.resourceType,
        resourceId: p.resourceId, userId: user.id, score, commentContent: p.commentContent,
        commentTime: String(Date.now()), likedBy: [],
      });
      return '评论成功';
    },

    'ResourceCommentAPI/thumbsUp': (p) => {
      const user = lib.user(p.userId);
      const comment = comments().find((c) => c.id === p.commentId);
      if (!comment) throw new Refusal('评论不存在');
      if (comment.likedBy.includes(user.id)) throw new Refusal('已经点过赞了');
      comment.likedBy.push(user.id);
      return String(comment.likedBy.length);
    },

    // jsonString: {"data":[{type 1 book | 2 newspaper | 3 magazine, itemId, date, terminalId, programId}]}
    'nidsStatisticsAPI/addNidsStatistics': (p) => {
      let scans;
      try {
        scans = JSON.parse(p.jsonString).data;
      } catch (e) {
        throw new Refusal('统计数据无效');
      }
      if (!Array.isArray(scans) || !scans.every((s) => [1, 2, 3].includes(s.type) && s.itemId)) {
        throw new Refusal('统计数据无效');
      }
      (state.scans = state.scans || []).push(...scans);
      return String(state.scans.length);
    },
  };
};
