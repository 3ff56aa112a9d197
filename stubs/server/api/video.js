// Videos: categories and the most watched videos (VideoAPI). No screen shows them yet.
'use strict';
module.exports = ({ data, state, Refusal }) => {
  const lib = require('../lib')({ data, state, Refusal });
  return {
    'VideoAPI/getVideoCategoryByCategoryType': (p) => data.videoCategories
      .filter((c) => c.categoryType === p.categoryType && (!p.categoryCode || c.categoryCode === p.categoryCode)),

    'VideoAPI/queryClickVolumeVideo': (p) => lib.page(data.videos
      .filter((v) => (v.organizationId === '0' || v.organizationId === p.organizationId)
        && (!p.categoryCode || v.categoryCode === p.categoryCode) && lib.has(v.name, p.keyWord))
      .sort((a, b) => b.clickVolume - a.clickVolume), p),
  };
};
